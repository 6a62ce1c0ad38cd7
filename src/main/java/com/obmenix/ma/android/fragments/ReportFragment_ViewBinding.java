/*
 * Connects ReportFragment's form to its layout. The constructor finds eighteen views and stores
 * them in the fragment's fields, then attaches debounced click listeners to eight views that call
 * the fragment's handlers. unbind reverses this: it nulls the fields, detaches the listeners and
 * then lets the base class clear its own bindings. Of the eight clickable views, only the submit
 * button is also a fragment field; the other seven are held only here so unbind can reach them.
 */
package com.obmenix.ma.android.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds the report form views of ReportFragment and routes its clicks, after the base class has
 * bound its own views.
 */
public class ReportFragment_ViewBinding extends BaseFrag_ViewBinding {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private ReportFragment target;

  /**
   * Each of these eight holds a view whose click listener this binding set, so that unbind can
   * remove it.
   */
  private View locationAddressEditClickView;
  private View submitClickView;
  private View useCurrentLocationClickView;
  private View cancelClickView;
  private View categoryClickView;
  private View mapContainerClickView;
  private View expandableButtonClickView;
  private View onboardingButtonClickView;

  /**
   * Must run on the main thread. If an id is missing from source, or a view is not of the
   * requested class, the Utils lookup throws IllegalStateException quoting the field or method
   * string, so layout and fragment must agree.
   */
  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rptScrollview = Utils.findRequiredViewAsType(source, R.id.rpt_scrollview, "field 'rptScrollview'", ScrollView.class);
    target.followupContainer = Utils.findRequiredViewAsType(source, R.id.rpt_followup_container, "field 'followupContainer'", ViewGroup.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.rpt_category, "field 'categoryView'", TextView.class);
    target.followupTitle = Utils.findRequiredViewAsType(source, R.id.rpt_followup_label, "field 'followupTitle'", TextView.class);
    target.rptCategoryLabel = Utils.findRequiredViewAsType(source, R.id.rpt_category_label, "field 'rptCategoryLabel'", TextView.class);
    target.noPlaceInstructionsContainer = Utils.findRequiredViewAsType(source, R.id.rpt_no_place_instruction, "field 'noPlaceInstructionsContainer'", LinearLayout.class);
    // The submit button fills a field and carries a click handler, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.rpt_submit_btn, "field 'reportSubmitBtn' and method 'onSubmitReportClicked'");
    target.reportSubmitBtn = Utils.castView(view, R.id.rpt_submit_btn, "field 'reportSubmitBtn'", Button.class);
    submitClickView = view;
    // The debouncing listener shares one enabled flag with every other DebouncingOnClickListener
    // and re-enables it with a main-thread post. A second tap that lands before that post runs is
    // dropped, so one quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitReportClicked();
      }
    });
    target.addressRow = Utils.findRequiredViewAsType(source, R.id.rpt_address_row, "field 'addressRow'", ViewGroup.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", ViewGroup.class);
    target.favoredRequestTextview = Utils.findRequiredViewAsType(source, R.id.rpt_affiliated_request_textview, "field 'favoredRequestTextview'", TextView.class);
    target.favoredRequestTextContainer = Utils.findRequiredViewAsType(source, R.id.rpt_affiliated_request_text_container, "field 'favoredRequestTextContainer'", LinearLayout.class);
    target.duplicateIssueContainer = Utils.findRequiredViewAsType(source, R.id.rpt_duplicate_issue, "field 'duplicateIssueContainer'", LinearLayout.class);
    target.duplicateIssueTopText = Utils.findRequiredViewAsType(source, R.id.rpt_duplicate_issue_top_text, "field 'duplicateIssueTopText'", TextView.class);
    target.duplicateIssueListContainer = Utils.findRequiredViewAsType(source, R.id.rpt_duplicate_issue_container, "field 'duplicateIssueListContainer'", LinearLayout.class);
    // anonymousText is bound as a WebView, so the layout's view with this id must be a WebView or
    // a subclass for the cast to succeed.
    target.anonymousText = Utils.findRequiredViewAsType(source, R.id.anomymous_text, "field 'anonymousText'", WebView.class);
    target.anonymousInfoIcon = Utils.findRequiredViewAsType(source, R.id.anonymous_info_icon, "field 'anonymousInfoIcon'", ImageView.class);
    // issuesOnboarding is bound as a plain View with no cast, so any view type with this id fits.
    target.issuesOnboarding = Utils.findRequiredView(source, R.id.report_onboarding, "field 'issuesOnboarding'");
    // The ExpandableLayout is only bound here; its click handler is attached to the separate
    // expandable_button further down.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
    // This view is only a click target; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.rpt_location_address_edit, "method 'onLocationAddressEditClicked'");
    locationAddressEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, to hide the keyboard from it.
        target.onLocationAddressEditClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rpt_use_current_location_btn, "method 'onUseCurrentLocationClicked'");
    useCurrentLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseCurrentLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rpt_cancel_btn, "method 'onReportCancelClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rpt_category_btn, "method 'onCategoryBtnClicked'");
    categoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryBtnClicked();
      }
    });
    // The map container itself is the click target, so a tap anywhere on the form's map card calls
    // onMapCardClicked.
    view = Utils.findRequiredView(source, R.id.rpt_map_container, "method 'onMapCardClicked'");
    mapContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapCardClicked();
      }
    });
    // The expand button and the onboarding button below are click-only, like the other handlers
    // that have no field.
    view = Utils.findRequiredView(source, R.id.expandable_button, "method 'onClickExpandableLayout'");
    expandableButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpandableLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.issues_onboarding_button, "method 'onClickOnboardingButton'");
    onboardingButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnboardingButton();
      }
    });
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so once this line runs the binding counts as unbound even if a
    // later step throws.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds the old views once its view is
    // destroyed.
    target.rptScrollview = null;
    target.followupContainer = null;
    target.categoryView = null;
    target.followupTitle = null;
    target.rptCategoryLabel = null;
    target.noPlaceInstructionsContainer = null;
    target.reportSubmitBtn = null;
    target.addressRow = null;
    target.imageContainer = null;
    target.favoredRequestTextview = null;
    target.favoredRequestTextContainer = null;
    target.duplicateIssueContainer = null;
    target.duplicateIssueTopText = null;
    target.duplicateIssueListContainer = null;
    target.anonymousText = null;
    target.anonymousInfoIcon = null;
    target.issuesOnboarding = null;
    target.expandableLayout = null;

    // Click listeners are removed so the views no longer hold a reference to the fragment.
    submitClickView.setOnClickListener(null);
    // Dropping this reference as well leaves the binding with no hold on the view after unbind.
    submitClickView = null;
    locationAddressEditClickView.setOnClickListener(null);
    locationAddressEditClickView = null;
    useCurrentLocationClickView.setOnClickListener(null);
    useCurrentLocationClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    mapContainerClickView.setOnClickListener(null);
    mapContainerClickView = null;
    expandableButtonClickView.setOnClickListener(null);
    expandableButtonClickView = null;
    onboardingButtonClickView.setOnClickListener(null);
    onboardingButtonClickView = null;

    // The base bindings are cleared last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
