/*
 * Shows a grid bottom sheet of apps that can share an issue. Calling initView builds the sheet:
 * setContentView inflates the share menu, then adds one item per target from the share service,
 * each with that app's icon and an issue share intent limited to that app's package. A click on an
 * item whose title contains the Facebook string goes to the ActionsListener. Any other click
 * starts the item's intent.
 */
package com.obmenix.ma.android.social;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.objects.IntentTarget;
import com.obmenix.ma.android.objects.issue.Issue;

import java.util.List;

public class ShareBottomSheetDialog extends BottomSheetDialog {

  private ShareIntentService service;
  private Issue issue;

  private ActionsListener actionsListener;

  public ShareBottomSheetDialog(@NonNull Context context, Issue issue,
      ShareIntentService service, ActionsListener listener) {
    super(context);
    this.issue = issue;
    this.service = service;
    this.actionsListener = listener;
  }

  public void initView() {
    // Null is fine here because the override ignores its argument and always installs its own
    // sheet.
    setContentView(null);
  }

  @Override public void setContentView(View view) {
    MenuSheetView menuSheetView = getMenuSheetView();
    Menu menu = menuSheetView.getMenu();
    // A target whose app icon cannot be loaded gets no item, so the sheet can show fewer entries
    // than resolveTargets returned.
    for (IntentTarget target : getIntentTargets()) {
      addItem(menu, target);
    }

    // The items were added after inflation, so the sheet must be told to redraw its menu before it
    // is shown.
    menuSheetView.updateMenu();

    super.setContentView(menuSheetView);
  }

  private void addItem(Menu menu, IntentTarget target) {
    Drawable icon = getApplicationIcon(target.getPackageName());
    if (icon != null) {
      MenuItem item = menu.add(target.getName());
      item.setIcon(icon);
      // The issue share intent goes to the app the item lists.
      item.setIntent(service.shareIntentFor(issue).setPackage(target.getPackageName()));
    }
  }

  @NonNull private MenuSheetView getMenuSheetView() {
    MenuSheetView menuSheetView = new MenuSheetView(getContext(), MenuSheetView.MenuType.GRID,
        getContext().getString(R.string.scl_share_dialog_title),
        sheetListener(actionsListener, issue));
    menuSheetView.inflateMenu(R.menu.menu_share);
    return menuSheetView;
  }

  private MenuSheetView.OnMenuItemClickListener sheetListener(final ActionsListener actionsListener,
      final Issue issue) {
    return new MenuSheetView.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem item) {
        // Items are told apart only by title, so an app whose name contains the Facebook string is
        // handled by the listener and its intent is never started.
        if (item.getTitle()
            .toString()
            .contains(getContext().getString(R.string.facebook))) {
          actionsListener.onFacebookShare(issue);
        } else {
          getContext().startActivity(item.getIntent());
        }
        // Returning true reports every click as handled, including ones passed to the listener.
        return true;
      }
    };
  }

  private List<IntentTarget> getIntentTargets() {
    return service.resolveTargets(issue);
  }

  /**
   * Returns null when the package is not installed, which addItem uses to skip that target.
   */
  private Drawable getApplicationIcon(String packageName) {
    Drawable drawable = null;
    try {
      drawable = getContext().getPackageManager().getApplicationIcon(packageName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return drawable;
  }

  public interface ActionsListener {

    void onFacebookShare(Issue item);
  }
}
