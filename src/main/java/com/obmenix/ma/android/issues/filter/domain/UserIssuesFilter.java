/*
 * Holds the issue filter being edited on screen: four status flags, a sort key and search
 * keywords. It converts from the stored IssueFilter, says whether the status and sort choices are
 * at their defaults, and defines value equality over all six fields.
 */
package com.obmenix.ma.android.issues.filter.domain;

import com.obmenix.ma.android.objects.issue.IssueFilter;
import com.obmenix.ma.android.util.StringUtils;

public class UserIssuesFilter {

	private boolean openFilter;
	private boolean ackFilter;
	private boolean closeFilter;
	private boolean archivedFilter;
	/**
	 * Starts as an empty string so hashCode can call hashCode on it for a new instance.
	 */
	private String keywords = "";
	private String sortFilter;

	/**
	 * The sort key is set to newest, so a new instance already passes checkIfDefault.
	 */
	public UserIssuesFilter() {
		setSortFilter("created_at");
	}

	/**
	 * Each status flag is true only if its exact string is in the filter's status list. For
	 * example, a list of "open" and "closed" gives openFilter and closeFilter true, and ackFilter
	 * and archivedFilter false.
	 */
	public UserIssuesFilter(IssueFilter filter) {
		setAckFilter(filter.getStatusFilters().contains("acknowledged"));
		setCloseFilter(filter.getStatusFilters().contains("closed"));
		setOpenFilter(filter.getStatusFilters().contains("open"));
		setArchivedFilter(filter.getStatusFilters().contains("archived"));
		setSortFilter(filter.getSortFilter());
		setKeywords(filter.getKeywords());
	}

	public String getSortFilter() {
		return sortFilter;
	}

	public void setSortFilter(String sortFilter) {
		this.sortFilter = sortFilter;
	}

	public boolean isOpenFilter() {
		return openFilter;
	}

	public void setOpenFilter(boolean openFilter) {
		this.openFilter = openFilter;
	}

	public boolean isAckFilter() {
		return ackFilter;
	}

	public void setAckFilter(boolean ackFilter) {
		this.ackFilter = ackFilter;
	}

	public boolean isCloseFilter() {
		return closeFilter;
	}

	public void setCloseFilter(boolean closeFilter) {
		this.closeFilter = closeFilter;
	}

	public boolean isArchivedFilter() {
		return archivedFilter;
	}

	public void setArchivedFilter(boolean archivedFilter) {
		this.archivedFilter = archivedFilter;
	}

	/**
	 * The three sort checks call equals on sortFilter, so they need it to be non-null.
	 */
	public boolean isClosestFilter() {
		return sortFilter.equals("distance");
	}

	public boolean isNewestFilter() {
		return sortFilter.equals("created_at");
	}

	public boolean isVotesFilter() {
		return sortFilter.equals("rating");
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	/**
	 * Keywords are ignored here, so callers that also care about an empty search box check the
	 * keywords themselves.
	 */
	public boolean checkIfDefault() {
		return !isAckFilter() && !isCloseFilter() && !isOpenFilter() && !isArchivedFilter() && isNewestFilter();
	}

	/**
	 * Resets only the status flags and the sort key. The keywords keep their current value.
	 */
	public void setDefaultFilter() {
		setAckFilter(false);
		setOpenFilter(false);
		setCloseFilter(false);
		setArchivedFilter(false);
		setSortFilter("created_at");
	}

	@Override public boolean equals(Object foreignSource) {
		if(foreignSource instanceof UserIssuesFilter) {
			UserIssuesFilter foreignIssueFilter = (UserIssuesFilter) foreignSource;

			return StringUtils.equals(getKeywords(), foreignIssueFilter.getKeywords()) &&
					StringUtils.equals(getSortFilter(), foreignIssueFilter.getSortFilter()) &&
					isOpenFilter() == foreignIssueFilter.isOpenFilter() &&
					isAckFilter() == foreignIssueFilter.isAckFilter() &&
					isCloseFilter() == foreignIssueFilter.isCloseFilter() &&
					isArchivedFilter() == foreignIssueFilter.isArchivedFilter();
		}

		return false;
	}

	/**
	 * Folds each field into a seed of 41 with multiplier 41, mapping booleans to 1 or 0. It calls
	 * hashCode on keywords and sortFilter, so both must be non-null.
	 */
	@Override public int hashCode() {
		int result = 41;

		result = 41 * result + getKeywords().hashCode();
		result = 41 * result + getSortFilter().hashCode();
		result = 41 * result + (isOpenFilter() ? 1 : 0);
		result = 41 * result + (isAckFilter() ? 1 : 0);
		result = 41 * result + (isCloseFilter() ? 1 : 0);
		result = 41 * result + (isArchivedFilter() ? 1 : 0);

		return result;
	}
}
