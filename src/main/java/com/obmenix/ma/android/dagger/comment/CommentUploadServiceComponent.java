/*
 * Declares an unscoped Dagger subcomponent that injects CommentUploadService with bindings from
 * CommentUploadServiceModule.
 */
package com.obmenix.ma.android.dagger.comment;

import com.obmenix.ma.android.services.CommentUploadService;

import dagger.Subcomponent;

@Subcomponent(modules = CommentUploadServiceModule.class)
public interface CommentUploadServiceComponent {
    void inject(CommentUploadService commentUploadService);
}
