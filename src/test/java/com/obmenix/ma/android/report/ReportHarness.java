package com.obmenix.ma.android.report;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ResultReceiver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.ServiceRequestTypeActivity;
import com.obmenix.ma.android.fragments.NoticeItem;
import com.obmenix.ma.android.fragments.ReportFragment;
import com.obmenix.ma.android.testing.AppHarness;
import com.obmenix.ma.android.testing.MainScreen;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Runs the app to its report screen, plays the screens and services it starts, answers its geocoder. */
abstract class ReportHarness extends AppHarness {

    /**
     * launch() sends this to the main screen whatever component it names.
     */
    static final Intent REPORT_LINK = new Intent(Intent.ACTION_VIEW, Uri.parse("https://obmenix.com/report"));
    /** The seed's default place, where a new report starts, and its address. */
    static final LatLng START = new LatLng(34.0007, -81.0348);
    /**
     * The geocoder returns this line for START, once launch() registers it.
     */
    static final String START_ADDRESS = "1737 Main St, Columbia, SC 29201";
    static final LatLng LADY_ST = new LatLng(34.0060, -81.0400);
    static final String LADY_ST_ADDRESS = "1100 Lady St, Columbia, SC 29201";

    ActivityController<ObmenixActivity> main;

    /** Starts the app from the launcher; once the default place is stored, opens the main screen with the intent. */
    void launch(Intent intent) throws Exception {
        // Places are static and shared by every test, so places from an earlier test must not
        // match.
        Geo.places.clear();
        // This place is registered before the boot, so the stored default place resolves to
        // START_ADDRESS.
        Geo.place(START, START_ADDRESS);
        MainScreen.boot(MainScreen.launcher());
        // setClass changes the given intent itself and then points it at the main screen.
        main = Robolectric.buildActivity(ObmenixActivity.class, intent.setClass(app, ObmenixActivity.class)).setup();
        settle();
    }

    /** Opens the report screen through the report link and leaves its onboarding card. */
    void openReport() throws Exception {
        launch(REPORT_LINK);
        click(R.id.issues_onboarding_button);
        settle();
    }

    /** The report and issue notices live in the process, as statics: none is left for the next test. */
    @After
    public void clearNotices() {
        // Both models keep their notices past the activity, so each test starts without one.
        MyApplication.getReportModel().setNotice(NoticeItem.emptyNotice());
        MyApplication.getIssueModel().setNotice(NoticeItem.emptyNotice());
    }

    /** Runs the services started so far and lets answers reach the screen. */
    void settle() throws Exception {
        // There are 25 rounds of at least 25 ms, about 0.6 s in all. Each round runs at most one
        // started service, so more than 25 queued services would be left waiting.
        for (int round = 0; round < 25; round++) {
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null) MainScreen.runService(intent);
            // The condition holds at once, so this only idles the main looper a single time.
            waitFor(() -> true);
            // The sleep lets replies on other threads post back before the next idle.
            Thread.sleep(25);
        }
    }

    ReportFragment form() {
        // The cast fails if another fragment fills main_content.
        return (ReportFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    View view(int id) {
        return main.get().findViewById(id);
    }

    String text(int id) {
        return MainScreen.text(main.get(), id);
    }

    void click(int id) {
        MainScreen.click(view(id));
    }

    /** The input view of the question at this position. */
    View input(int question) {
        // Each question row holds its input as the second child, with index 0 skipped.
        return ((ViewGroup) ((ViewGroup) view(R.id.rpt_followup_container)).getChildAt(question)).getChildAt(1);
    }

    EditText answer(int question) {
        return (EditText) input(question);
    }

    /** The text of the snackbar shown last, or null. */
    String snackbar() {
        TextView bar = snackbarText();
        return bar == null ? null : bar.getText().toString();
    }

    TextView snackbarText() {
        List<View> bars = MainScreen.tree(main.get().getWindow().getDecorView()).stream()
                .filter(v -> v.getId() == android.support.design.R.id.snackbar_text).collect(Collectors.toList());
        // Of several snackbars in the tree, the last one in tree order is taken.
        return bars.isEmpty() ? null : (TextView) bars.get(bars.size() - 1);
    }

    /** A finger put on the window at the middle of the view, moved by dx in ten steps and lifted: dx 0 is a tap. */
    void touch(View view, float dx) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch lands on the centre of the view, in window coordinates.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = main.get().getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Move events fall at 10 to 100 ms. With dx 320, each step moves the finger 32 px.
            window.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 10, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, x + dx, y, 0));
        // This runs what the gesture scheduled within the next second, such as a dismissal.
        advance(1000);
        settle();
    }

    /**
     * Allows what the screen last asked for, as the platform's prompt does while the screen waits
     * paused behind it; Android 13 and later never grant WRITE_EXTERNAL_STORAGE to an app that
     * targets Android 13 or later.
     */
    void allowAsked() throws Exception {
        // The prompt is consumed here, so a later started() sees the app's own next screen.
        shadowOf(app).getNextStartedActivity(); // the prompt
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        // New entries are 0, which is PERMISSION_GRANTED, so only denials need setting.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(asked.requestedPermissions[i])
                    && app.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                // The shadow grant makes later permission checks agree with the result delivered.
                shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
            }
        }
        // The result is delivered between pause and resume, the order the screen sees on a device.
        main.pause();
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        main.resume();
        settle();
    }

    /** The next activity the app started, checked to be of the given type. */
    Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // If nothing was started, the intent is null and this fails with a NullPointerException.
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the result of a screen the main screen started back to it, as after a real visit. */
    void returnResult(Intent request, int resultCode, Intent data) throws Exception {
        MainScreen.returnResult(main, request, resultCode, data);
        settle();
    }

    void returnResult(Intent request, Activity from) throws Exception {
        returnResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Picks a category on the category screen the form opens. */
    void pickCategory(String title) throws Exception {
        click(R.id.rpt_category_btn);
        Intent request = started(ServiceRequestTypeActivity.class);
        // The picker is built from the same request, so its result can be handed back against it.
        ServiceRequestTypeActivity picker = Robolectric.buildActivity(ServiceRequestTypeActivity.class, request).setup().get();
        View list = picker.findViewById(R.id.service_request_type_list);
        waitFor(() -> {
            // The list is laid out again at 480 by 2000 on each try so newly bound rows exist. A
            // title placed below 2000 px is never found.
            list.layout(0, 0, 480, 2000);
            return MainScreen.find(list, title) != null;
        });
        MainScreen.find(list, title).performClick();
        returnResult(request, picker);
    }

    /** A JPEG photo, taken at the given place when one is given. */
    Uri photo(String name, LatLng takenAt) throws Exception {
        // The default height of 8 makes a square photo.
        return photo(name, takenAt, 8);
    }

    /** The same, 8 pixels wide and this high: the viewer draws it in that shape. */
    Uri photo(String name, LatLng takenAt, int height) throws Exception {
        File file = jpeg(name, height);
        if (takenAt != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            // Whole degrees as one rational; minutes and seconds zero.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, Math.round(Math.abs(takenAt.latitude) * 1e6) + "/1000000,0/1,0/1");
            // The value is written without sign, and the hemisphere goes in the ref tag.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, takenAt.latitude < 0 ? "S" : "N");
            // For example, -81.0348 becomes "81034800/1000000,0/1,0/1" with ref W.
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, Math.round(Math.abs(takenAt.longitude) * 1e6) + "/1000000,0/1,0/1");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, takenAt.longitude < 0 ? "W" : "E");
            // This writes the tags into the JPEG file.
            exif.saveAttributes();
        }
        return Uri.fromFile(file);
    }

    /** The platform's ResultReceiver, which answers on its Handler's thread (Robolectric's on the sender's). */
    @Implements(ResultReceiver.class)
    public static class PlatformResultReceiver {
    }

    /** The platform geocoder, answering from the places a test gives it. */
    @Implements(Geocoder.class)
    public static class Geo {
        /**
         * The list is synchronized because the app may call the geocoder off the main thread.
         */
        static final List<Address> places = Collections.synchronizedList(new ArrayList<Address>());

        static void place(LatLng at, String line) {
            Address address = new Address(Locale.US);
            address.setLatitude(at.latitude);
            address.setLongitude(at.longitude);
            address.setAddressLine(0, line);
            places.add(address);
        }

        private static List<Address> where(Predicate<Address> match) {
            // The copy is taken under the list's lock, so a place added meanwhile cannot break the
            // stream.
            return new ArrayList<>(places).stream().filter(match).collect(Collectors.toList());
        }

        @Implementation
        public List<Address> getFromLocation(double lat, double lng, int max) {
            // The tolerance is 1e-4 degrees, about 11 m of latitude. max is ignored and every
            // match is returned.
            return where(a -> Math.abs(a.getLatitude() - lat) < 1e-4 && Math.abs(a.getLongitude() - lng) < 1e-4);
        }

        @Implementation
        public List<Address> getFromLocationName(String name, int max) {
            // The match is a case-sensitive prefix test. Text matching no line gives an empty
            // list.
            return where(a -> a.getAddressLine(0).startsWith(name));
        }

        @Implementation
        public List<Address> getFromLocationName(String name, int max, double s, double w, double n, double e) {
            // The bounding box is ignored.
            return getFromLocationName(name, max);
        }
    }
}
