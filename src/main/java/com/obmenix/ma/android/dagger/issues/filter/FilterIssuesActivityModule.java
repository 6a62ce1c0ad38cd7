/*
 * Supplies the issue filter screen's interactor and presenter, both scoped PerActivity. The
 * interactor wraps the search filter repository from the graph. The presenter combines the view
 * passed to the constructor with that interactor, taking the view as its first argument.
 */
package com.obmenix.ma.android.dagger.issues.filter;

import com.obmenix.ma.android.dagger.common.scopes.PerActivity;
import com.obmenix.ma.android.data.searchfilter.SearchFilterRepository;
import com.obmenix.ma.android.issues.filter.domain.FilterIssuesInteractor;
import com.obmenix.ma.android.issues.filter.domain.FilterIssuesInteractorImpl;
import com.obmenix.ma.android.issues.filter.presentation.FilterIssuesPresenter;
import com.obmenix.ma.android.issues.filter.presentation.FilterIssuesView;

import dagger.Provides;

@dagger.Module
public class FilterIssuesActivityModule {

    /**
     * Captured at construction and shared by every presenter this module instance builds, so
     * within one activity scope there is a single presenter.
     */
    private FilterIssuesView filterIssuesView;

    public FilterIssuesActivityModule(FilterIssuesView filterIssuesView) {
        this.filterIssuesView = filterIssuesView;
    }


    @Provides
    @PerActivity
    FilterIssuesInteractor provideFilterIssuesInteractor(SearchFilterRepository searchFilterRepository) {
        return new FilterIssuesInteractorImpl(searchFilterRepository);
    }

    @Provides
    @PerActivity
    FilterIssuesPresenter provideFilterIssuesPresenter(FilterIssuesInteractor filterIssuesInteractor) {
        return new FilterIssuesPresenter(filterIssuesView, filterIssuesInteractor);
    }
}
