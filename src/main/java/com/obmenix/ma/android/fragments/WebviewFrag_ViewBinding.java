package com.obmenix.ma.android.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

/**
 * Binds WebviewFrag's web view and progress bar. WebviewFrag is a plain support Fragment, so this
 * binding has no base binding to extend.
 */
public class WebviewFrag_ViewBinding implements Unbinder {
  private WebviewFrag target;

  /**
   * The binding reads the view hierarchy, so it must run on the UI thread.
   */
  @UiThread
  public WebviewFrag_ViewBinding(WebviewFrag target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewFrag target = this.target;
    // A second unbind throws. The target is cleared before the views, so the binding can only be
    // used once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are dropped so the fragment keeps no reference to them once the binding is
    // cleared.
    target.webView = null;
    target.progressBar = null;
  }
}
