/*
 * Adds photos to a report from the camera, the gallery and a shared intent. It checks the viewer's
 * "n of m" counter, browsing, removal and the photo limit. It also checks that the report is
 * placed where the first photo was taken, read from the EXIF GPS tags that ReportHarness.photo
 * writes. Only the camera photo and each gallery pick's first item carry a place. One test turns
 * on death on file URI exposure for the whole process, so the VM policy is reset to LAX after
 * every test.
 */
package com.obmenix.ma.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ImageView;

import com.obmenix.ma.android.R;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;

/** Photos of a report: from the camera, the gallery and a share; browsed, removed, limited. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ReportHarness.Geo.class, ReportHarness.PlatformResultReceiver.class})
public class ReportPhotosTest extends ReportHarness {

    @After
    public void restoreVmPolicy() {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    @Test
    public void aCameraPhotoIsAddedAndPlacesTheReportWhereItWasTaken() throws Exception {
        // As the platform does for apps that target Android 7 or later.
        StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        openReport();
        Geo.place(LADY_ST, LADY_ST_ADDRESS);

        // The camera button asks for permissions first. The capture intent is started only once
        // allowAsked answers the prompt.
        click(R.id.image_viewer_photo_btn);
        allowAsked();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // As a camera app would, the photo is written to the EXTRA_OUTPUT URI the app supplied.
        // Then RESULT_OK is returned with no data intent.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            IOUtils.copy(app.getContentResolver().openInputStream(photo("camera", LADY_ST)), out);
        }
        returnResult(camera, Activity.RESULT_OK, null);
        assertEquals("1 of 1", text(R.id.photo_count_indicator));
        // The photo's EXIF place, LADY_ST, is reverse-geocoded, so the form moves to that address.
        assertEquals(LADY_ST_ADDRESS, text(R.id.rpt_location_address));

        click(R.id.image_viewer_photo_btn);
        // A cancelled capture adds nothing, and the counter stays at 1 of 1.
        returnResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("1 of 1", text(R.id.photo_count_indicator));
    }

    @Test
    public void galleryPhotosAreBrowsedRemovedAndLimitedAndTheFirstPlacesTheReport() throws Exception {
        openReport();
        Geo.place(LADY_ST, LADY_ST_ADDRESS);
        // With two picks, the first carries LADY_ST and the second has no place. The viewer ends
        // on the last one, "2 of 2".
        pickFromGallery(2);
        assertEquals("2 of 2", text(R.id.photo_count_indicator));
        assertEquals(LADY_ST_ADDRESS, text(R.id.rpt_location_address));

        click(R.id.previous_media);
        assertEquals("1 of 2", text(R.id.photo_count_indicator));
        // At the first photo the previous arrow turns INVISIBLE rather than GONE, so it keeps its
        // space.
        assertEquals(View.INVISIBLE, view(R.id.previous_media).getVisibility());
        // Clearing removes the photo on screen, and one is left.
        click(R.id.clear_media);
        assertEquals("1 of 1", text(R.id.photo_count_indicator));

        pickFromGallery(6);
        // The counter stops at the limit of five, and the snackbar reports the photos that were
        // left out.
        assertEquals("5 of 5", text(R.id.photo_count_indicator));
        assertEquals("1 photo(s) were not added: the photo limit was reached.", snackbar());
        assertEquals(View.VISIBLE, view(R.id.photo_max_indicator).getVisibility());
        // At the limit the max indicator shows and the gallery button turns off.
        assertFalse(view(R.id.image_viewer_gallery_btn).isEnabled());

        // A tap on the boards tab, sent through the window while the snackbar shows, must still
        // reach the navigation bar.
        touch(view(R.id.nav_boards), 0);
        assertEquals(R.id.nav_boards, ((BottomNavigationView) view(R.id.main_navigation)).getSelectedItemId());
        // A 320-pixel sideways drag on the snackbar text is expected to dismiss it.
        touch(snackbarText(), 320);
        assertNull(snackbar());
    }

    @Test
    public void anImageSharedIntoTheAppStartsAReportOrJoinsTheDraftAndIsShown() throws Exception {
        // A photo shared with no place starts a report. Once the form takes the photo, the
        // activity's pending image list is empty.
        launch(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo("shared", null)));
        click(R.id.issues_onboarding_button);
        assertEquals("1 of 1", text(R.id.photo_count_indicator));
        assertTrue(main.get().getImageUris().isEmpty());

        // A second share launches a new activity, and its photo joins the draft. The photo is 8 by
        // 16, so it should be drawn at a shape of 8/16 = 0.5.
        launch(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo("tall", null, 16)));
        assertEquals("2 of 2", text(R.id.photo_count_indicator));
        assertEquals(0.5, drawnShape(), 0.01);
    }

    /** Width to height of the photo the viewer draws, once Picasso delivers it (it batches results for 200 ms). */
    private double drawnShape() throws Exception {
        ImageView image = (ImageView) view(R.id.image);
        // Each round moves the looper clock on by 100 ms, so Picasso's 200 ms batch falls due
        // within two rounds.
        waitFor(() -> {
            advance(100);
            return image.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap drawn = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Integer sizes are cast before dividing. Otherwise 8/16 would come out as 0.
        return (double) drawn.getWidth() / drawn.getHeight();
    }

    // The gallery result is a ClipData of count URIs. Only the first, p0, carries the LADY_ST
    // place.
    private void pickFromGallery(int count) throws Exception {
        click(R.id.image_viewer_gallery_btn);
        Intent gallery = shadowOf(app).getNextStartedActivity();
        ClipData picked = ClipData.newRawUri("photos", photo("p0", LADY_ST));
        for (int i = 1; i < count; i++) {
            picked.addItem(new ClipData.Item(photo("p" + i, null)));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        returnResult(gallery, Activity.RESULT_OK, result);
    }
}
