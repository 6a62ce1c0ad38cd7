/*
 * Connects a MeFrag to the views of its inflated layout and wires three clickable views to its
 * handler methods. The constructor finds each required view by id, casts it to the field's type,
 * and attaches debouncing click listeners that call back into the fragment. The three clickable
 * views are kept so that unbind can detach their listeners. unbind clears every view field and
 * listener, and a binding can be released only once.
 */
package com.obmenix.ma.android.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag_ViewBinding;

public class MeFrag_ViewBinding extends BaseFrag_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private MeFrag target;

  /**
   * Kept only so unbind can remove the account button's click listener.
   */
  private View view2131296540;

  /**
   * The onboarding sign-in and register buttons are kept for the same reason.
   */
  private View view2131296608;

  private View view2131296607;

  @UiThread
  public MeFrag_ViewBinding(final MeFrag target, View source) {
    // Base bindings are set up first, and unbind calls super.unbind last, reversing this order.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // id, so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.me_btn_account, "field 'accountBtn' and method 'onAccountButtonClicked'");
    // The same view serves as the accountBtn field and as a click target.
    target.accountBtn = Utils.castView(view, R.id.me_btn_account, "field 'accountBtn'", Button.class);
    view2131296540 = view;
    // The debouncing listener filters out rapid repeated taps before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountButtonClicked();
      }
    });
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.me_icon_user, "field 'avatarImageView'", ImageView.class);
    target.meTitleContainer = Utils.findRequiredViewAsType(source, R.id.me_title_container, "field 'meTitleContainer'", LinearLayout.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.me_name_text, "field 'userNameTextView'", TextView.class);
    target.userEmailTextView = Utils.findRequiredViewAsType(source, R.id.me_user_email, "field 'userEmailTextView'", TextView.class);
    target.userBodyTextView = Utils.findRequiredViewAsType(source, R.id.me_account_body, "field 'userBodyTextView'", TextView.class);
    target.followersTV = Utils.findRequiredViewAsType(source, R.id.me_followers_count, "field 'followersTV'", TextView.class);
    target.followingTV = Utils.findRequiredViewAsType(source, R.id.me_following_count, "field 'followingTV'", TextView.class);
    target.statsTabLayout = Utils.findRequiredViewAsType(source, R.id.me_tab_layout, "field 'statsTabLayout'", TabLayout.class);
    target.statsViewPager = Utils.findRequiredViewAsType(source, R.id.me_stats_viewpager, "field 'statsViewPager'", ViewPager.class);
    target.meLoginBtnContainer = Utils.findRequiredViewAsType(source, R.id.me_login_btn_container, "field 'meLoginBtnContainer'", LinearLayout.class);
    target.meHeader = Utils.findRequiredViewAsType(source, R.id.me_header, "field 'meHeader'", LinearLayout.class);
    // profileOnboard is typed as plain View, so no cast is needed.
    target.profileOnboard = Utils.findRequiredView(source, R.id.profile_onboarding, "field 'profileOnboard'");
    target.onboardingLoginTitle = Utils.findRequiredViewAsType(source, R.id.onboarding_login_title, "field 'onboardingLoginTitle'", TextView.class);
    // The sign-in and register buttons are bound only for clicks, and the fragment has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.onboarding_button_sign_in, "method 'onClickOnboardingLoginButton'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnboardingLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_button_register, "method 'onClickOnboardingRegisterButton'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnboardingRegisterButton();
      }
    });
  }

  @Override
  public void unbind() {
    MeFrag target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountBtn = null;
    target.avatarImageView = null;
    target.meTitleContainer = null;
    target.userNameTextView = null;
    target.userEmailTextView = null;
    target.userBodyTextView = null;
    target.followersTV = null;
    target.followingTV = null;
    target.statsTabLayout = null;
    target.statsViewPager = null;
    target.meLoginBtnContainer = null;
    target.meHeader = null;
    target.profileOnboard = null;
    target.onboardingLoginTitle = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;

    // Base-class bindings are released after this class's own.
    super.unbind();
  }
}
