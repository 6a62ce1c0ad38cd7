package com.obmenix.ma.android.dagger.common.modules;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the app-wide Otto event bus.
 */
@dagger.Module
public class BusModule {

    /**
     * One bus for the whole application graph. Events are also posted from background threads
     * (IntentServices, location callbacks), while the subscribers are screens that touch views, so
     * the bus accepts calls from any thread and hands every post over to the main thread: a post
     * made on the main thread is delivered at once, one made elsewhere is delivered on the main
     * looper shortly after.
     */
    @Provides
    @Singleton
    public Bus provideEventBus() {
        return new MainThreadBus();
    }

    private static class MainThreadBus extends Bus {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        MainThreadBus() {
            // ThreadEnforcer.ANY lets any thread register, unregister and post. Only posts are
            // moved to the main thread; register and unregister run on the caller's thread.
            super(ThreadEnforcer.ANY);
        }

        @Override
        public void post(final Object event) {
            // A thread without a looper gets null from myLooper, so its posts also go through the
            // handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This calls Bus.post directly. The runnable already runs on the main
                        // looper, so going through this override again would only repeat the
                        // thread check.
                        MainThreadBus.super.post(event);
                    }
                });
            }
        }
    }
}
