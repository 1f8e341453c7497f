/*
 * Binds the login screen's two text fields and four clickable views into LoginActivity, and sends
 * every click on those four to its onViewClicked. The clickable views are also kept in this object
 * so unbind can remove their listeners after clearing the activity's fields. unbind may run only
 * once.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomTextview;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private LoginActivity target;

  private View btnLoginClickView;

  private View txtNotamemberClickView;

  private View txtForgotpasswordClickView;

  private View lnrSignupClickView;

  /**
   * Searches the whole window, so it must run after setContentView, as LoginActivity.onCreate
   * does.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The edit fields get no listeners; their text is read only when onViewClicked handles a login
    // tap.
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", CustomButton.class);
    btnLoginClickView = view;
    // The debouncing listener ignores a click on any debounced view until its posted reset runs,
    // so a quick double tap on login starts callService once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_notamember, "field 'txtNotamember' and method 'onViewClicked'");
    target.txtNotamember = Utils.castView(view, R.id.txt_notamember, "field 'txtNotamember'", CustomTextview.class);
    txtNotamemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgotpassword, "field 'txt_forgotpassword' and method 'onViewClicked'");
    target.txt_forgotpassword = Utils.castView(view, R.id.txt_forgotpassword, "field 'txt_forgotpassword'", CustomTextview.class);
    txtForgotpasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_signup, "field 'lnrSignup' and method 'onViewClicked'");
    target.lnrSignup = Utils.castView(view, R.id.lnr_signup, "field 'lnrSignup'", LinearLayout.class);
    lnrSignupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here, before the stored click views, already null, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUsername = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.txtNotamember = null;
    target.txt_forgotpassword = null;
    target.lnrSignup = null;

    // Removing each listener releases the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    txtNotamemberClickView.setOnClickListener(null);
    txtNotamemberClickView = null;
    txtForgotpasswordClickView.setOnClickListener(null);
    txtForgotpasswordClickView = null;
    lnrSignupClickView.setOnClickListener(null);
    lnrSignupClickView = null;
  }
}
