/*
 * Drives the detail screen's comment box: each test opens issue 102, types a comment or leaves it
 * empty, and may attach photos by answering the gallery and camera requests the screen starts.
 * Pressing send does not post anything itself. It starts a service, and upload then takes that
 * started intent and runs it. Only after that do the server's comment counts and the screen's
 * comment list change. The set-up method runs before every test and gives each one a known jpg
 * MIME type and granted camera and storage permissions.
 */
package com.obmenix.ma.android.issue;

import static com.obmenix.ma.android.issue.DetailScreens.*;
import static com.obmenix.ma.android.testing.MainScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.EditText;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.IssueDetailActivity;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/** Commenting on an issue, with photos, through CommentUploadService. */
@RunWith(RobolectricTestRunner.class)
public class IssueCommentTest extends AppHarness {

    @Before
    public void deviceKnowsJpegAndUserAllowsPhotos() {
        // Registers jpg as image/jpeg in the shadow MIME map, so a picked file ending in .jpg has
        // a type that can be looked up.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // Granted before any test runs, so the camera test can take the next started request
        // directly, with no permission step between the click and the answer.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void commentWithGalleryAndCameraPhotosIsPostedAndShown() throws Exception {
        SignIn.asFirstUser();
        IssueDetailActivity detail = openIssue(app, 102);
        ((EditText) detail.findViewById(R.id.dtl_comment_input)).setText("Still dark tonight");

        click(detail, R.id.image_viewer_gallery_btn);
        Intent gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The gallery is answered with a result whose data is a file URI in the app cache, the
        // picked item.
        answer(detail, gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("picked.jpg"))));

        click(detail, R.id.image_viewer_photo_btn);
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The camera request names the URI the photo must be written to; the test writes the bytes
        // there itself, acting as the camera app.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = detail.getContentResolver().openOutputStream(shot)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 2});
        }
        // The camera answer has no data intent, so the photo can only be found at the output URI
        // chosen above; with the gallery photo that makes two attachments.
        answer(detail, camera, Activity.RESULT_OK, null);
        assertEquals("2 of 2", text(detail, R.id.photo_count_indicator));

        click(detail, R.id.dtl_comment_send_btn);
        // Must follow the send click, because the service intent exists only once send was
        // pressed.
        upload(detail);

        waitFor(() -> comments(detail).contains("Still dark tonight"));
        assertTrue(shows(detail, detail.getString(R.string.dtl_comment_posted)));
        assertEquals("", text(detail, R.id.dtl_comment_input));
        // The count reaching 2 after a single post means issue 102 starts with one comment.
        assertEquals(2, server.commentCount(102));
        assertEquals(2, server.newestCommentPhotoCount(102));
        // Index 1 is the second dtl_comment_image under the comments container, so at least two
        // such views must exist.
        assertEquals(View.VISIBLE, all(detail.findViewById(R.id.dtl_comments_container), R.id.dtl_comment_image)
                .get(1).getVisibility());
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        SignIn.asFirstUser();
        IssueDetailActivity detail = openIssue(app, 102);

        click(detail, R.id.dtl_comment_send_btn);

        assertEquals(detail.getString(R.string.dtl_comment_empty),
                ((EditText) detail.findViewById(R.id.dtl_comment_input)).getError().toString());
        // No started service shows the empty comment was stopped before any upload began.
        assertNull(shadowOf(detail).getNextStartedService());
    }

    @Test
    public void cancelledCameraLeavesNoPhoto() throws Exception {
        // Runs signed out: attaching a photo does not depend on sign-in.
        IssueDetailActivity detail = openIssue(app, 102);

        click(detail, R.id.image_viewer_photo_btn);
        answer(detail, shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // Both the counter and the clear button stay hidden, so the cancelled capture attached
        // nothing.
        assertEquals(View.GONE, detail.findViewById(R.id.photo_count_indicator).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.clear_media).getVisibility());
    }

    @Test
    public void failedUploadKeepsTheCommentAndShowsWhy() throws Exception {
        SignIn.asFirstUser();
        IssueDetailActivity detail = openIssue(app, 102);
        ((EditText) detail.findViewById(R.id.dtl_comment_input)).setText("Still dark tonight");

        click(detail, R.id.dtl_comment_send_btn);
        // Shut down after send but before the service runs, so the network failure happens inside
        // the upload.
        server.shutdown();
        upload(detail);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_notice).getVisibility());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.notice_webview)).getLastLoadDataWithBaseURL().data
                .contains(detail.getString(R.string.rpt_notice_network_error_title)));
        // The text is kept in the box after the failure, ready to be sent again.
        assertEquals("Still dark tonight", text(detail, R.id.dtl_comment_input));
    }

    @Test
    public void signedOutCommentIsSentAfterSignIn() throws Exception {
        IssueDetailActivity detail = openIssue(app, 102);
        ((EditText) detail.findViewById(R.id.dtl_comment_input)).setText("Still dark tonight");

        click(detail, R.id.dtl_comment_send_btn);
        // Sign-in happens between send and upload, so the comment has to survive the sign-in step
        // before the service posts it.
        signInFrom(detail);
        upload(detail);

        waitFor(() -> comments(detail).contains("Still dark tonight"));
        assertEquals(2, server.commentCount(102));
    }

    /** Runs the upload the screen started, as the system would run the service. */
    private static void upload(Activity detail) throws Exception {
        Intent upload = shadowOf(detail).getNextStartedService();
        // Fails here when the screen started no service, rather than with a null inside
        // runService.
        assertNotNull(upload);
        runService(upload);
    }

    private File photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // Writes a three-byte file into the cache dir; the name's .jpg extension is the one the
        // set-up mapping covers.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1});
        return file;
    }
}
