/*
 * Wires a BoardsFragment to its inflated layout: the constructor looks up each required view in
 * source, stores it in a field of the fragment, and attaches click listeners that call the
 * fragment's handler methods. The five view fields keep the clickable views so that unbind can
 * later detach their listeners. unbind reverses the whole binding and may run only once per
 * instance, since a second call finds target already null and throws.
 */
package com.obmenix.ma.android.board;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class BoardsFragment_ViewBinding extends BaseFrag_ViewBinding {
	/**
	 * Set by the constructor and cleared by unbind; null here marks the bindings as already
	 * released.
	 */
	private BoardsFragment target;
	/**
	 * Each of these holds one view that was given a click listener, kept so unbind can remove that
	 * listener; two of them are never stored on the fragment at all.
	 */
	private View view2131296343;
	private View view2131296340;
	private View view2131296606;
	private View view2131296587;
	private View view2131296592;

	@UiThread
	public BoardsFragment_ViewBinding(final BoardsFragment target, View source) {
		// Whatever the base binding does with target and source happens before this class's own
		// lookups.
		super(target, source);
		this.target = target;
		// Each required lookup fails if the id is absent from source or, for the typed variants,
		// if the view is not of the given class; the quoted text only names the field or method in
		// that failure message.
		target.mapBackground = Utils.findRequiredViewAsType(source, R.id.map_background, "field 'mapBackground'", FrameLayout.class);
		target.placeAttribution = Utils.findRequiredViewAsType(source, R.id.boards_place_attribution, "field 'placeAttribution'", TextView.class);
		target.bulletinBoardGridRV = Utils.findRequiredViewAsType(source, R.id.bulletin_board_container, "field 'bulletinBoardGridRV'", RecyclerView.class);
		target.bulletinBoard = Utils.findRequiredViewAsType(source, R.id.bulletin_board, "field 'bulletinBoard'", ViewGroup.class);
		target.brandingPickerLayout = Utils.findRequiredView(source, R.id.branding_picker_layout, "field 'brandingPickerLayout'");
		target.placeEmptyBrandingStateView = Utils.findRequiredView(source, R.id.board_empty_branding_state, "field 'placeEmptyBrandingStateView'");
		target.placeEmptyStateView = Utils.findRequiredView(source, R.id.place_empty_state, "field 'placeEmptyStateView'");
		target.brandingPickerRV = Utils.findRequiredViewAsType(source, R.id.branding_picker_container, "field 'brandingPickerRV'", RecyclerView.class);
		// One lookup serves both a field and a click handler, so the same view is cast into the
		// fragment's field and also kept here for unbind.
		View view = Utils.findRequiredView(source, R.id.branding_only_report, "field 'brandingOnlyReport' and method 'onClickReportButton'");
		target.brandingOnlyReport = Utils.castView(view, R.id.branding_only_report, "field 'brandingOnlyReport'", LinearLayout.class);
		this.view2131296343 = view;
		// A debouncing listener collapses rapid repeated clicks before calling the fragment's
		// handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClickReportButton();
			}
		});
		view = Utils.findRequiredView(source, R.id.branding_only_issues, "field 'brandingOnlyIssues' and method 'onClickBrandingOnlyButton'");
		target.brandingOnlyIssues = Utils.castView(view, R.id.branding_only_issues, "field 'brandingOnlyIssues'", LinearLayout.class);
		this.view2131296340 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClickBrandingOnlyButton();
			}
		});
		target.brandingOnlyIssuesIcon = Utils.findRequiredViewAsType(source, R.id.branding_only_issues_icon, "field 'brandingOnlyIssuesIcon'", ImageView.class);
		target.brandingOnlyIssuesText = Utils.findRequiredViewAsType(source, R.id.branding_only_issues_text, "field 'brandingOnlyIssuesText'", TextView.class);
		target.brandingOnlyReportIcon = Utils.findRequiredViewAsType(source, R.id.branding_only_report_icon, "field 'brandingOnlyReportIcon'", ImageView.class);
		target.brandingOnlyReportText = Utils.findRequiredViewAsType(source, R.id.branding_only_report_text, "field 'brandingOnlyReportText'", TextView.class);
		target.noButtonNoticePanel = Utils.findRequiredViewAsType(source, R.id.no_button_message, "field 'noButtonNoticePanel'", LinearLayout.class);
		target.placeOnboarding = Utils.findRequiredView(source, R.id.place_onboarding, "field 'placeOnboarding'");
		view = Utils.findRequiredView(source, R.id.onboarding_button, "field 'onboardingButton' and method 'onClickOnboardingButton'");
		target.onboardingButton = Utils.castView(view, R.id.onboarding_button, "field 'onboardingButton'", TextView.class);
		this.view2131296606 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClickOnboardingButton();
			}
		});
		// This view binds only a method: the fragment gets no field for it, so its listener can
		// only be removed through the field kept here.
		view = Utils.findRequiredView(source, R.id.no_branding_call_to_action, "method 'onClickEmptyBrandingStateReport'");
		this.view2131296587 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClickEmptyBrandingStateReport();
			}
		});
		view = Utils.findRequiredView(source, R.id.no_place_call_to_action, "method 'onClickEmptyStateCityButton'");
		this.view2131296592 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClickEmptyStateCityButton();
			}
		});
	}

	@Override
	public void unbind() {
		// Copying target into a local lets the null check and the clearing below work on one value
		// while the field is reset.
		BoardsFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// Clearing the field before anything else makes any later call hit the exception
			// above.
			this.target = null;
			target.mapBackground = null;
			target.placeAttribution = null;
			target.bulletinBoardGridRV = null;
			target.bulletinBoard = null;
			target.brandingPickerLayout = null;
			target.placeEmptyBrandingStateView = null;
			target.placeEmptyStateView = null;
			target.brandingPickerRV = null;
			target.brandingOnlyReport = null;
			target.brandingOnlyIssues = null;
			target.brandingOnlyIssuesIcon = null;
			target.brandingOnlyIssuesText = null;
			target.brandingOnlyReportIcon = null;
			target.brandingOnlyReportText = null;
			target.noButtonNoticePanel = null;
			target.placeOnboarding = null;
			target.onboardingButton = null;
			// Listeners are removed from the kept views so they stop calling into the fragment,
			// then the view references are dropped.
			this.view2131296343.setOnClickListener(null);
			this.view2131296343 = null;
			this.view2131296340.setOnClickListener(null);
			this.view2131296340 = null;
			this.view2131296606.setOnClickListener(null);
			this.view2131296606 = null;
			this.view2131296587.setOnClickListener(null);
			this.view2131296587 = null;
			this.view2131296592.setOnClickListener(null);
			this.view2131296592 = null;
			// The base class releases its own bindings last, after this class's fields are
			// cleared.
			super.unbind();
		}
	}
}
