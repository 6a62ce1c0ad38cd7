/*
 * Mediates between the filter screen and the interactor. It keeps the filter being edited, updates
 * it from the view's setter calls, saves it as an IssueFilter, and tells the view when the save
 * finishes. Each constructor registers the presenter as the interactor's callback.
 */
package com.obmenix.ma.android.issues.filter.presentation;

import com.obmenix.ma.android.base.presentation.BasePresenter;
import com.obmenix.ma.android.issues.filter.domain.FilterIssuesInteractor;
import com.obmenix.ma.android.issues.filter.domain.UserIssuesFilter;
import com.obmenix.ma.android.objects.issue.IssueFilter;

public class FilterIssuesPresenter extends BasePresenter<FilterIssuesView> implements FilterIssuesInteractor.Callback {
	private FilterIssuesView view;
	private FilterIssuesInteractor filterIssuesInteractor;
	/**
	 * The in-progress filter. The view's widget listeners fill it in, and loadCurrentStatus never
	 * replaces it.
	 */
	private UserIssuesFilter userIssuesFilter = new UserIssuesFilter();

	public FilterIssuesPresenter(final FilterIssuesView view, final FilterIssuesInteractor filterIssuesInteractor) {
		this.view = view;
		this.filterIssuesInteractor = filterIssuesInteractor;
		this.filterIssuesInteractor.setCallback(this);
	}

	public FilterIssuesPresenter(final FilterIssuesView view, final FilterIssuesInteractor filterIssuesInteractor, UserIssuesFilter filter) {
		this.view = view;
		this.filterIssuesInteractor = filterIssuesInteractor;
		this.userIssuesFilter = filter;
		this.filterIssuesInteractor.setCallback(this);
	}

	/**
	 * Does nothing, because the view is fixed in the constructor.
	 */
	@Override public void setView(final FilterIssuesView view) {

	}

	@Override public void destroy() {
		super.destroy();
		filterIssuesInteractor.destroy();
	}

	public void saveSearchFilters(final String keywords) {
		userIssuesFilter.setKeywords(keywords);
		// The keywords are set just before the filter is converted, so the saved IssueFilter has
		// the current text. The shown interactor calls onSearchFiltersSaved synchronously from
		// inside saveFilter.
		filterIssuesInteractor.saveFilter(new IssueFilter(userIssuesFilter));
	}

	public void loadCurrentStatus() {
		// The stored filter is sent to the view as a new object. The presenter's own filter
		// changes only through the view's listener callbacks.
		IssueFilter issueFilter = filterIssuesInteractor.getFilter();
		view.loadFilter(new UserIssuesFilter(issueFilter));
	}

	public void setOpenFilter(boolean status) {
		userIssuesFilter.setOpenFilter(status);
	}

	public void setAckFilter(boolean status) {
		userIssuesFilter.setAckFilter(status);
	}

	public void setClosedFilter(boolean status) {
		userIssuesFilter.setCloseFilter(status);
	}

	public void setArchivedFilter(boolean status) {
		userIssuesFilter.setArchivedFilter(status);
	}

	@Override public void onSearchFiltersSaved() {
		view.showSearchFiltersSaved();
	}

	public void setSortClosestFilter() {
		userIssuesFilter.setSortFilter("distance");
	}

	public void setSortNewestFilter() {
		userIssuesFilter.setSortFilter("created_at");
	}

	public void setSortVotesFilter() {
		userIssuesFilter.setSortFilter("rating");
	}

	public boolean checkIfDefault() {
		return userIssuesFilter.checkIfDefault();
	}

	public void setDefaultFilter() {
		userIssuesFilter.setDefaultFilter();
	}
}
