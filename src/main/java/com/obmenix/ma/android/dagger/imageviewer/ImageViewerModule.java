/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.obmenix.ma.android.dagger.imageviewer;

import dagger.Module;

@Module
public class ImageViewerModule {
}
