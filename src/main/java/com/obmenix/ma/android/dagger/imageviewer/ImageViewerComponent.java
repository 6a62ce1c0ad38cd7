/*
 * Declares the PerFragment Dagger subcomponent that fills the injected fields of an
 * ImageViewerFrag using ImageViewerModule bindings.
 */
package com.obmenix.ma.android.dagger.imageviewer;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.fragments.ImageViewerFrag;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = ImageViewerModule.class)
public interface ImageViewerComponent {

    void inject(ImageViewerFrag imageViewerFrag);

}
