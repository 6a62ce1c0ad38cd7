/*
 * Connects BootActivity to BootApplicationInteractor. getDefaultLocation starts the config fetch,
 * and either result reaches the view as showDefaultLocation, so a failed fetch still lets startup
 * continue. The interactor arrives through an injected setter that also registers this presenter
 * as its callback. setView must be called before a result can arrive.
 */
package com.obmenix.ma.android.boot.presentation;

import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.dagger.common.scopes.PerActivity;

import javax.inject.Inject;

@PerActivity
public class BootPresenter extends BasePresenter<BootView> implements BootApplicationInteractor.Callback {

    private BootView view;
    private BootApplicationInteractor bootApplicationInteractor;

    @Inject
    public BootPresenter() {
    }

    @Override
    public void setView(BootView view) {
        this.view = view;
    }

    @Inject
    public void setBootApplicationInteractor(final BootApplicationInteractor bootApplicationInteractor) {
        this.bootApplicationInteractor = bootApplicationInteractor;
        this.bootApplicationInteractor.setCallback(this);
    }

    public void getDefaultLocation() {
        this.bootApplicationInteractor.fetchMobileAppConfig();
    }

    @Override
    public void onFetchMobileAppConfigSuccess() {
        view.showDefaultLocation();
    }

    @Override
    public void onFetchMobileAppConfigFailure() {
        view.showDefaultLocation();
    }

    @Override
    public void destroy() {
        bootApplicationInteractor.destroy();
    }
}
