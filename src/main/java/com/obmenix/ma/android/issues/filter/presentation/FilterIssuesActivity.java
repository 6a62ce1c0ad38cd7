/*
 * Screen where the user picks status checkboxes, a sort radio button and search keywords for the
 * issue list. Each widget change is forwarded to the presenter, which keeps the filter being
 * edited. On resume the stored filter is loaded back into the widgets, and a successful save
 * returns RESULT_OK with a flag saying whether the filter is at its default.
 */
package com.obmenix.ma.android.issues.filter.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.BaseActivity;
import com.obmenix.ma.android.dagger.issues.filter.FilterIssuesActivityModule;
import com.obmenix.ma.android.issues.filter.domain.UserIssuesFilter;

import javax.inject.Inject;

public class FilterIssuesActivity extends BaseActivity implements FilterIssuesView {
	public static final int FILTER_ISSUES_REQUEST = 1000;

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.filter_opened) CheckBox openFilter;
	@BindView(R.id.filter_acknowledged) CheckBox ackFilter;
	@BindView(R.id.filter_closed) CheckBox closedFilter;
	@BindView(R.id.filter_archived) CheckBox archivedFilter;
	@BindView(R.id.filter_closest) RadioButton closestFilter;
	@BindView(R.id.filter_newest) RadioButton newestFilter;
	@BindView(R.id.filter_votes) RadioButton votesFilter;
	@BindView(R.id.filter_search) EditText filterSearch;
	@BindView(R.id.clear_button) Button clearButton;

	@Inject FilterIssuesPresenter presenter;

	public FilterIssuesActivity() {}

	public static Intent startIntent(Context context) {
		return new Intent(context, FilterIssuesActivity.class);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		// The presenter is injected before anything else, because the widget listeners and the
		// text watcher call it as soon as the layout is bound.
		application().getNetworkComponent().plus(new FilterIssuesActivityModule(this)).inject(this);
		super.onCreate(savedInstanceState);
		// Passing zero for both animations opens the screen with no transition, and onPause does
		// the same when it closes.
		overridePendingTransition(0,0);
		setContentView(R.layout.activity_filter_issues);
		setupToolBar();
		setTextListener();
	}

	private void setTextListener() {
		filterSearch.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			// Re-evaluates the clear button on every keystroke, so clearing the text can disable
			// it.
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				setClearButtonState();
			}

			@Override public void afterTextChanged(Editable s) {}
		});
	}

	/**
	 * loadCurrentStatus calls loadFilter, whose setChecked calls fire the checked-change
	 * listeners. That is what copies the stored state into the presenter's filter. setChecked only
	 * fires when a state actually changes, so values that already match the presenter's defaults
	 * are not re-sent.
	 */
	@Override protected void onResume() {
		super.onResume();
		presenter.loadCurrentStatus();
	}

	private void setupToolBar() {
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle("");
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		final boolean handled;
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				handled = true;
				break;
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@OnClick(R.id.clear_button) public void onClearClicked() {
		// Unchecking the boxes fires their listeners, so the presenter receives each false value
		// before setDefaultFilter resets it explicitly. Clearing the text then triggers the
		// watcher, which disables the clear button.
		setCheckboxsToDefault();
		presenter.setDefaultFilter();
		filterSearch.setText("");
		// showSearchFiltersSaved replaces this with RESULT_OK if the user then saves.
		setResult(RESULT_CANCELED);
	}

	@OnClick(R.id.search_button) public void onSearchClicked() {
		// The keywords reach the presenter only here. The result comes back through
		// showSearchFiltersSaved once the interactor reports the save.
		presenter.saveSearchFilters(filterSearch.getText().toString());
	}

	private void setCheckboxsToDefault() {
		ackFilter.setChecked(false);
		closedFilter.setChecked(false);
		openFilter.setChecked(false);
		archivedFilter.setChecked(false);
		newestFilter.setChecked(true);
	}


	@OnCheckedChanged(R.id.filter_opened) void onOpenFilterChecked(boolean checked) {
		presenter.setOpenFilter(checked);
		setClearButtonState();
	}

	@OnCheckedChanged(R.id.filter_acknowledged) void onAckFilterChecked(boolean checked) {
		presenter.setAckFilter(checked);
		setClearButtonState();
	}

	@OnCheckedChanged(R.id.filter_closed) void onClosedFilterChecked(boolean checked) {
		presenter.setClosedFilter(checked);
		setClearButtonState();
	}

	@OnCheckedChanged(R.id.filter_archived) void onArchivedFilterChecked(boolean checked) {
		presenter.setArchivedFilter(checked);
		setClearButtonState();
	}

	/**
	 * In a radio group this is called for the button being unchecked as well as the one being
	 * checked. Only the checked button changes the presenter's sort key.
	 */
	@OnCheckedChanged({ R.id.filter_closest, R.id.filter_newest, R.id.filter_votes }) void onSortFilterChecked(RadioButton radioButton) {
		if(radioButton.isChecked()) {
			switch (radioButton.getId()) {
				case R.id.filter_closest:
					presenter.setSortClosestFilter();
					break;
				case R.id.filter_newest:
					presenter.setSortNewestFilter();
					break;
				case R.id.filter_votes:
					presenter.setSortVotesFilter();
					break;
			}
			setClearButtonState();
		}
	}

	@Override protected void onPause() {
		super.onPause();
		overridePendingTransition(0,0);
	}

	@Override public void showSearchFiltersSaved() {
		Intent intent = new Intent();
		// The extra "filterState" is true only when the status and sort choices are at their
		// defaults and the search box is empty.
		intent.putExtra("filterState", (presenter.checkIfDefault() && filterSearch.getText().toString().isEmpty()));
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override public void loadFilter(UserIssuesFilter issuesFilter) {
		openFilter.setChecked(issuesFilter.isOpenFilter());
		ackFilter.setChecked(issuesFilter.isAckFilter());
		closedFilter.setChecked(issuesFilter.isCloseFilter());
		archivedFilter.setChecked(issuesFilter.isArchivedFilter());
		closestFilter.setChecked(issuesFilter.isClosestFilter());
		newestFilter.setChecked(issuesFilter.isNewestFilter());
		votesFilter.setChecked(issuesFilter.isVotesFilter());
		filterSearch.setText(issuesFilter.getKeywords());
	}

	public void setClearButtonState() {
		// Enabled when any checkbox is set, the sort is not newest, or the search box has text.
		// For example, the newest sort with no boxes checked and an empty search box gives
		// disabled.
		clearButton.setEnabled(!(presenter.checkIfDefault() && filterSearch.getText().toString().isEmpty()));
	}
}
