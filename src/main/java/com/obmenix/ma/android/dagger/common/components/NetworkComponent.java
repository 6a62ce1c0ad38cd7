/*
 * Declares the application-scoped Dagger graph that builds network, auth and repository objects on
 * top of ApplicationComponent. Its bindings come from NetworkModule, AuthModule and
 * RepositoriesModule, plus whatever ApplicationComponent exposes through its own provision
 * methods. Bindings marked @PerApplication are created once per NetworkComponent instance, so
 * every child graph opened through a plus method shares the same ProfileController and
 * AuthManagerHelper. Callers read shared objects through the getter methods, fill the @Inject
 * members of a few classes through inject, and open per-screen or per-service child graphs through
 * plus.
 */
package com.obmenix.ma.android.dagger.common.components;

import com.obmenix.ma.android.auth.AuthManagerHelper;
import com.obmenix.ma.android.auth.ProfileController;
import com.obmenix.ma.android.dagger.about.AboutFragmentComponent;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.dagger.board.BoardsFragmentComponent;
import com.obmenix.ma.android.dagger.board.BoardsFragmentModule;
import com.obmenix.ma.android.dagger.boot.BootActivityComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityModule;
import com.obmenix.ma.android.dagger.comment.CommentUploadServiceComponent;
import com.obmenix.ma.android.dagger.comment.CommentUploadServiceModule;
import com.obmenix.ma.android.dagger.common.modules.AuthModule;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule;
import com.obmenix.ma.android.dagger.common.scopes.PerApplication;
import com.obmenix.ma.android.dagger.feed.FeedFragmentComponent;
import com.obmenix.ma.android.dagger.feed.FeedFragmentModule;
import com.obmenix.ma.android.dagger.help.HelpFragmentComponent;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentComponent;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityComponent;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule;
import com.obmenix.ma.android.dagger.issue.IssueDetailsFragmentComponent;
import com.obmenix.ma.android.dagger.issue.IssueDetailsFragmentModule;
import com.obmenix.ma.android.dagger.issue.IssueDetailsMapFragmentComponent;
import com.obmenix.ma.android.dagger.issue.IssueDetailsMapFragmentModule;
import com.obmenix.ma.android.dagger.issue.IssuesFragmentComponent;
import com.obmenix.ma.android.dagger.issue.IssuesFragmentModule;
import com.obmenix.ma.android.dagger.issue.IssuesMapFragmentComponent;
import com.obmenix.ma.android.dagger.issue.IssuesMapFragmentModule;
import com.obmenix.ma.android.dagger.issues.filter.FilterIssuesActivityComponent;
import com.obmenix.ma.android.dagger.issues.filter.FilterIssuesActivityModule;
import com.obmenix.ma.android.dagger.login.LoginActivityComponent;
import com.obmenix.ma.android.dagger.login.LoginActivityModule;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentComponent;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.dagger.report.ReportFragmentComponent;
import com.obmenix.ma.android.dagger.report.ReportFragmentModule;
import com.obmenix.ma.android.dagger.report.ReportUploadServiceComponent;
import com.obmenix.ma.android.dagger.report.ReportUploadServiceModule;
import com.obmenix.ma.android.dagger.servicerequesttype.ServiceRequestTypeComponent;
import com.obmenix.ma.android.dagger.servicerequesttype.ServiceRequestTypeModule;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.fragments.MeFrag;
import com.obmenix.ma.android.loaders.IssueListLoader;
import com.obmenix.ma.android.loaders.IssueMapLoader;
import com.obmenix.ma.android.net.retrofit.api.OAuthService;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV2;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.Component;

@PerApplication
@Component(
        dependencies = { ApplicationComponent.class },
        modules = {NetworkModule.class, AuthModule.class, RepositoriesModule.class}
)
public interface NetworkComponent {

    // These provision methods are all that a component listing NetworkComponent as a dependency
    // can see. Bindings that exist only inside the modules stay hidden from such a component
    // unless a getter is added here.
    ProfileController profileController();
    AuthManagerHelper authManagerHelper();

    SCFServiceV2 servicev2();

    SCFServiceV3 servicev3();

    OAuthService oAuthService();

    OptionsProvider optionsProvider();

    // This is a members-injection method: Dagger fills the @Inject fields or methods of the object
    // passed in from this graph. Those members stay null until inject has been called, so it must
    // run before they are read.
    void inject(IssueListLoader loader);

    void inject(IssueMapLoader loader);

    void inject(MeFrag fragment);

    // Each plus method takes the child's module instance and returns a subcomponent. The
    // subcomponent inherits every binding of this graph and adds its module's own. Each call
    // creates a new child graph, so objects scoped to a child are not shared between two calls,
    // while the @PerApplication instances are.
    AboutFragmentComponent plus(AboutFragmentModule fragmentModule);

    BoardsFragmentComponent plus(BoardsFragmentModule fragmentModule);

    // Boot, login and home screens all obtain their graphs this way, so the same AuthManagerHelper
    // instance is injected into each of them.
    BootActivityComponent plus(BootActivityModule bootActivityModule);

    // Background upload services get their child graphs from this same component, so they receive
    // the same @PerApplication instances as the screens.
    CommentUploadServiceComponent plus(CommentUploadServiceModule module);

    FeedFragmentComponent plus(FeedFragmentModule fragmentModule);

    HelpFragmentComponent plus(HelpFragmentModule fragmentModule);

    FlagDialogFragmentComponent plus(FlagDialogFragmentModule fragmentModule);

    ObmeNixActivityComponent plus(ObmeNixActivityModule activityModule);

    IssueDetailsFragmentComponent plus(IssueDetailsFragmentModule fragmentModule);

    IssueDetailsMapFragmentComponent plus(IssueDetailsMapFragmentModule fragmentModule);

    IssuesFragmentComponent plus(IssuesFragmentModule fragmentModule);

    IssuesMapFragmentComponent plus(IssuesMapFragmentModule fragmentModule);

    FilterIssuesActivityComponent plus(FilterIssuesActivityModule activityModule);

    LoginActivityComponent plus(LoginActivityModule activityModule);

    UserIssuesFragmentComponent plus(UserIssuesFragmentModule fragmentModule);

    ReportFragmentComponent plus(ReportFragmentModule fragmentModule);

    ReportUploadServiceComponent plus(ReportUploadServiceModule module);

    ServiceRequestTypeComponent plus(ServiceRequestTypeModule module);

    UserCommentsFragmentComponent plus(UserCommentsFragmentModule fragmentModule);

}
