/*
 * Empty Dagger module, so the comment-upload subcomponent adds no bindings of its own.
 */
package com.obmenix.ma.android.dagger.comment;

import dagger.Module;

@Module
public class CommentUploadServiceModule {
}
