/*
 * Binds the about screen's layout to an AboutFrag using ButterKnife. The constructor looks up each
 * required view in the source hierarchy by id, stores it in a fragment field, and attaches click
 * listeners that forward to fragment methods. unbind() reverses all of this and may run only once,
 * because it clears the stored target and throws on a second call. Both directions hand the
 * base-class bindings to BaseFrag_ViewBinding: the constructor calls it before its own bindings,
 * and unbind() calls it after them.
 */
package com.obmenix.ma.android.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class AboutFrag_ViewBinding extends BaseFrag_ViewBinding {
  /**
   * Non-null only between construction and unbind(), which uses null as its "already unbound"
   * marker.
   */
  private AboutFrag target;
  
  /**
   * Each view field keeps a clickable view so unbind() can remove its listener.
   */
  private View view2131296281;
  
  private View view2131296275;
  
  private View view2131296276;
  
  private View view2131296280;
  
  private View view2131296278;
  
  private View view2131296279;
  
  @UiThread
  public AboutFrag_ViewBinding(final AboutFrag target, View source) {
    // The base binding runs first so that the inherited view fields are in place before the
    // subclass fields are set.
    super(target, source);
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type; the quoted text names the field in that error.
    target.aboutContent = Utils.findRequiredViewAsType(source, R.id.abt_content, "field 'aboutContent'", TextView.class);
    target.versionCodeView = Utils.findRequiredViewAsType(source, R.id.abt_version_code, "field 'versionCodeView'", TextView.class);
    target.versionStringView = Utils.findRequiredViewAsType(source, R.id.abt_version_string, "field 'versionStringView'", TextView.class);
    target.environmentTextView = Utils.findRequiredViewAsType(source, R.id.abt_env, "field 'environmentTextView'", TextView.class);
    target.deviceTextView = Utils.findRequiredViewAsType(source, R.id.abt_device, "field 'deviceTextView'", TextView.class);
    target.osTextView = Utils.findRequiredViewAsType(source, R.id.abt_os, "field 'osTextView'", TextView.class);
    target.devConsoleViewGroup = Utils.findRequiredViewAsType(source, R.id.dev_mode_console, "field 'devConsoleViewGroup'", ViewGroup.class);
    target.localeSpinner = Utils.findRequiredViewAsType(source, R.id.abt_locale_spinner, "field 'localeSpinner'", Spinner.class);
    target.envirnmentSpinner = Utils.findRequiredViewAsType(source, R.id.abt_change_environment, "field 'envirnmentSpinner'", Spinner.class);
    target.mServerEditText = Utils.findRequiredViewAsType(source, R.id.abt_server, "field 'mServerEditText'", EditText.class);
    target.mPresetLocationSpinner = Utils.findRequiredViewAsType(source, R.id.abt_preset_locations_spinner, "field 'mPresetLocationSpinner'", Spinner.class);
    target.mLatEditText = Utils.findRequiredViewAsType(source, R.id.abt_lat, "field 'mLatEditText'", EditText.class);
    target.mLngEditText = Utils.findRequiredViewAsType(source, R.id.abt_lng, "field 'mLngEditText'", EditText.class);
    // Click targets are looked up with findRequiredView because only a View is needed to attach a
    // listener; the local variable is reused for each one.
    View view = Utils.findRequiredView(source, R.id.abt_tos, "method 'onTosClicked'");
    this.view2131296281 = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier click is
    // still being handled, so rapid taps call onTosClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onTosClicked();
          }
        });
    view = Utils.findRequiredView(source, R.id.abt_privacy, "method 'onPrivacyClicked'");
    this.view2131296275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onPrivacyClicked();
          }
        });
    // Each of the buttons below follows the same pattern: find the view, keep it in its field, and
    // forward the click to one fragment method.
    view = Utils.findRequiredView(source, R.id.abt_reload_city_data, "method 'reloadCityData'");
    this.view2131296276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.reloadCityData();
          }
        });
    view = Utils.findRequiredView(source, R.id.abt_stop_fake_locations, "method 'stopFakingLocation'");
    this.view2131296280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.stopFakingLocation();
          }
        });
    // The method name is used exactly as declared on the fragment.
    view = Utils.findRequiredView(source, R.id.abt_set_latlng, "method 'setCustonLocation'");
    this.view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.setCustonLocation();
          }
        });
    view = Utils.findRequiredView(source, R.id.abt_set_server, "method 'setCustomServer'");
    this.view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.setCustomServer();
          }
        });
  }
  
  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method still reaches the
    // fragment after the marker is set to null.
    AboutFrag target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // Clearing the field first means a repeated unbind() fails at the check above instead of
    // clearing fields twice.
    this.target = null;
    target.aboutContent = null;
    target.versionCodeView = null;
    target.versionStringView = null;
    target.environmentTextView = null;
    target.deviceTextView = null;
    target.osTextView = null;
    target.devConsoleViewGroup = null;
    target.localeSpinner = null;
    target.envirnmentSpinner = null;
    target.mServerEditText = null;
    target.mPresetLocationSpinner = null;
    target.mLatEditText = null;
    target.mLngEditText = null;
    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer hold a reference to the fragment.
    this.view2131296281.setOnClickListener(null);
    this.view2131296281 = null;
    this.view2131296275.setOnClickListener(null);
    this.view2131296275 = null;
    this.view2131296276.setOnClickListener(null);
    this.view2131296276 = null;
    this.view2131296280.setOnClickListener(null);
    this.view2131296280 = null;
    this.view2131296278.setOnClickListener(null);
    this.view2131296278 = null;
    this.view2131296279.setOnClickListener(null);
    this.view2131296279 = null;
    // The base bindings are cleared last, which mirrors the constructor, where they were set
    // first.
    super.unbind();
  }
}
