package com.obmenix.ma.android.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

/**
 * ButterKnife binding for BaseFrag. The progress bar is optional: a layout without
 * R.id.progressbar leaves the field null instead of failing.
 */
public class BaseFrag_ViewBinding implements Unbinder {
  private BaseFrag target;

  @UiThread
  public BaseFrag_ViewBinding(BaseFrag target, View source) {
    this.target = target;

    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressBar'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFrag target = this.target;
    // A second unbind fails here instead of silently clearing a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its view field, so every later unbind call takes the failing
    // branch above.
    this.target = null;

    target.progressBar = null;
  }
}
