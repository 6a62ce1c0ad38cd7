/*
 * Binds the issue details interactor and presenter for the fragment subcomponent, both scoped
 * PerFragment. The interactor is built from the auth helper and comments repository that the graph
 * supplies. The presenter pairs that interactor with the view handed to the constructor.
 */
package com.obmenix.ma.android.dagger.issue;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.data.comment.CommentsRepository;
import com.obmenix.ma.android.issue.domain.IssueDetailInteractor;
import com.obmenix.ma.android.issue.domain.IssueDetailInteractorImpl;
import com.obmenix.ma.android.issue.presentation.IssueDetailPresenter;
import com.obmenix.ma.android.issue.presentation.IssueDetailView;

import dagger.Provides;

@dagger.Module
public class IssueDetailsFragmentModule {

    /**
     * Final and set once, so every presenter from this module instance talks to the same view.
     */
    private final IssueDetailView issueDetailView;

    public IssueDetailsFragmentModule(IssueDetailView issueDetailView) {
        this.issueDetailView = issueDetailView;
    }

    @Provides
    @PerFragment
    IssueDetailInteractor provideIssueDetailsInteractor(AuthManagerHelper authManagerHelper, CommentsRepository commentsRepository) {
        return new IssueDetailInteractorImpl(authManagerHelper, commentsRepository);
    }

    @Provides
    @PerFragment
    IssueDetailPresenter provideIssueDetailPresenter(IssueDetailInteractor issueDetailInteractor) {
        return new IssueDetailPresenter(issueDetailInteractor, issueDetailView);
    }
}
