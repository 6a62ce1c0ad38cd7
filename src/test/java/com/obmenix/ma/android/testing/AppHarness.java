package com.obmenix.ma.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.config.UrlConfig;
import com.obmenix.ma.server.ApiServer;

import android.support.v4.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Base of the tests that run the app against the API stand-in: a fresh server per test, the app's
 * custom server setting pointed at it and the network graph rebuilt, as the About screen does.
 */
public abstract class AppHarness {

    static {
        // Retrofit and OkHttp pick their Android platform (callbacks on the main looper) from this
        // property, as they do on a device; the JVM under Robolectric reports its own name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected ApiServer server;
    protected MyApplication app;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; a device has one set of app
        // directories per process, while here every test gets its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<String, Object>());
        // Each test gets a fresh server, so ids and issues start from the same seed.
        server = new ApiServer();
        app = MyApplication.instance;
        // The custom server must be set before buildComponents, because the rebuilt graph reads
        // it.
        UrlConfig.setCustomServer(app, server.start());
        app.buildComponents();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /** A JPEG in the app's cache, 8 pixels wide and this high. */
    protected File jpeg(String name, int height) throws Exception {
        File file = new File(app.getCacheDir(), name + ".jpg");
        // A blank RGB image is written, enough for a decodable JPEG.
        ImageIO.write(new BufferedImage(8, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The ten seconds are measured on the wall clock, not the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass idles the looper, then sleeps 20 ms so other threads can post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // There is always one final idle, even when the condition holds at once. settle() relies
        // on this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        // This moves the looper's clock, not the wall clock, so Thread.sleep does not affect it.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
