/*
 * Splash fragment that inflates the splash layout and offers no notice item. It injects its
 * dependencies from a SplashFragmentModule subcomponent when attached.
 */
package com.obmenix.ma.android.boot.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.splash.SplashFragmentModule;
import com.obmenix.ma.android.fragments.NoticeItem;

public class SplashFrag extends BaseFrag {

    public SplashFrag() {
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach, so injected fields are set before the base class
        // handles the attach.
        application().getApplicationComponent()
                .plus(new SplashFragmentModule())
                .inject(SplashFrag.this);

        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the base class field rootFrag and inflated without attaching, since the
        // fragment manager adds the returned view to container itself.
        rootFrag = (ViewGroup) inflater.inflate(R.layout.frag_splash, container, false);
        return rootFrag;
    }

    @Override
    public NoticeItem getNotice() {
        // Returns no notice item for this screen.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public static SplashFrag newInstance() {
        return new SplashFrag();
    }
}
