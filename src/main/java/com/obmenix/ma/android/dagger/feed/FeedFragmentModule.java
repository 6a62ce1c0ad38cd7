/*
 * Dagger module for the feed screen: it keeps the FeedView passed to its constructor, builds a
 * FeedInteractorImpl from the comments, issues and search filter repositories plus a context and
 * auth helper, then builds a FeedPresenter that joins that interactor to the stored view. Both
 * bindings carry the fragment scope, so one subcomponent instance reuses a single interactor and
 * presenter.
 */
package com.obmenix.ma.android.dagger.feed;

import android.content.Context;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.data.issues.IssuesRepository;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.issues.feed.domain.FeedInteractor;
import com.obmenix.ma.android.issues.feed.domain.FeedInteractorImpl;
import com.obmenix.ma.android.issues.feed.presentation.FeedPresenter;
import com.obmenix.ma.android.issues.feed.presentation.FeedView;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedFragmentModule {
  /**
   * Set once by the constructor and passed to every presenter this module builds, so one module
   * instance is tied to one view.
   */
  private final FeedView feedView;


  public FeedFragmentModule(final FeedView feedView) {
    this.feedView = feedView;
  }

  @Provides
  @PerFragment
  FeedInteractor provideFeedInteractor(final CommentsRepository commentsRepository,
                                       final IssuesRepository issuesRepository,
                                       final SearchFilterRepository searchFilterRepository,
                                       final Context context,
                                       final AuthManagerHelper authManager) {
    return new FeedInteractorImpl(commentsRepository, issuesRepository, searchFilterRepository,
            context, authManager);
  }
  @Provides
  @PerFragment
  FeedPresenter provideFeedPresenter(final FeedInteractor interactor) {
    return new FeedPresenter(interactor, this.feedView);
  }


}
