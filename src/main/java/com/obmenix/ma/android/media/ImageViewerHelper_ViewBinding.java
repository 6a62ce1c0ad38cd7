/*
 * Connects an ImageViewerHelper to its layout using the Butterknife library. The constructor looks
 * up each required view by id under the source view, casts it to the expected widget type and
 * stores it in the target's fields. Six of those views also get click listeners that call methods
 * on the target. unbind undoes all of this: it nulls the target's fields and removes the
 * listeners, and the binding cannot be used again afterwards.
 */
package com.obmenix.ma.android.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;

public class ImageViewerHelper_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here means the bindings are already cleared.
   */
  private ImageViewerHelper target;

  /**
   * These six fields keep the clicked views apart from the target's fields, so unbind can still
   * remove their listeners after it has nulled the target's fields.
   */
  private View imageClickView;
  private View previousMediaClickView;
  private View nextMediaClickView;
  private View clearMediaClickView;
  private View takePhotoClickView;
  private View pickPhotoClickView;

  @UiThread
  public ImageViewerHelper_ViewBinding(final ImageViewerHelper target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with the given id or the view has the wrong
    // type. The quoted description names the field or method in that error.
    target.photoCountIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.photo_count_indicator, "field 'photoCountIndicatorTextView'", TextView.class);
    // The view is looked up once as a plain View so that the same instance becomes both the field
    // value and the click source.
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'onimageTakePhotoClicked'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    imageClickView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onimageTakePhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_media, "field 'previousMediaButton' and method 'onPreviousPhotoClicked'");
    target.previousMediaButton = Utils.castView(view, R.id.previous_media, "field 'previousMediaButton'", ImageButton.class);
    previousMediaClickView = view;
    // The previous and next handlers pass the clicked view on to the target, while the other
    // handlers take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousPhotoClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_media, "field 'nextMediaButton' and method 'onNextPhotoClicked'");
    target.nextMediaButton = Utils.castView(view, R.id.next_media, "field 'nextMediaButton'", ImageButton.class);
    nextMediaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPhotoClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_media, "field 'clearMediaButton' and method 'onClearMediaClicked'");
    target.clearMediaButton = Utils.castView(view, R.id.clear_media, "field 'clearMediaButton'", ImageButton.class);
    clearMediaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearMediaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_viewer_photo_btn, "field 'takePhotoButton' and method 'onTakePhotoClicked'");
    target.takePhotoButton = Utils.castView(view, R.id.image_viewer_photo_btn, "field 'takePhotoButton'", LinearLayout.class);
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_viewer_gallery_btn, "field 'pickPhotoButton' and method 'onPickPhotoClicked'");
    target.pickPhotoButton = Utils.castView(view, R.id.image_viewer_gallery_btn, "field 'pickPhotoButton'", LinearLayout.class);
    pickPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickPhotoClicked();
      }
    });
    target.photoMaxIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.photo_max_indicator, "field 'photoMaxIndicatorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerHelper target = this.target;
    // A second call to unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a later call fails at the null check above.
    this.target = null;

    target.photoCountIndicatorTextView = null;
    target.imageView = null;
    target.previousMediaButton = null;
    target.nextMediaButton = null;
    target.clearMediaButton = null;
    target.takePhotoButton = null;
    target.pickPhotoButton = null;
    target.photoMaxIndicatorTextView = null;

    // Removing the listeners also releases the anonymous listener objects, which hold a reference
    // to the target.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    previousMediaClickView.setOnClickListener(null);
    previousMediaClickView = null;
    nextMediaClickView.setOnClickListener(null);
    nextMediaClickView = null;
    clearMediaClickView.setOnClickListener(null);
    clearMediaClickView = null;
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;
    pickPhotoClickView.setOnClickListener(null);
    pickPhotoClickView = null;
  }
}
