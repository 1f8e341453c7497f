/*
 * Butter Knife binding for RegistrationActivity. It fills the activity's input and button fields
 * from the view tree and routes clicks on the location field, the sign-up button, the "already"
 * text and its layout to onViewClicked. The four clickable views are also kept here so that unbind
 * can remove their listeners. unbind then nulls the activity's view fields and refuses a second
 * call.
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

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  private View viewLocation;
  private View viewSignup;
  private View viewAlready;
  private View viewLnrSignup;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // Found as a plain View so that one instance serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.edit_location, "field 'edit_location' and method 'onViewClicked'");
    target.edit_location = Utils.castView(view, R.id.edit_location, "field 'edit_location'", EditText.class);
    viewLocation = view;
    // The debouncing listener ignores clicks that land before the main thread next runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editConPassword = Utils.findRequiredViewAsType(source, R.id.edit_con_password, "field 'editConPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onViewClicked'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", CustomButton.class);
    viewSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_already, "field 'txtAlready' and method 'onViewClicked'");
    target.txtAlready = Utils.castView(view, R.id.txt_already, "field 'txtAlready'", CustomTextview.class);
    viewAlready = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_signup, "field 'lnrSignup' and method 'onViewClicked'");
    target.lnrSignup = Utils.castView(view, R.id.lnr_signup, "field 'lnrSignup'", LinearLayout.class);
    viewLnrSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editEmail = null;
    target.editMobile = null;
    target.editPassword = null;
    target.edit_location = null;
    target.editConPassword = null;
    target.btnSignup = null;
    target.txtAlready = null;
    target.lnrSignup = null;

    // Detaching the listeners stops the anonymous listener objects, which hold the activity, from
    // outliving the unbind.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSignup.setOnClickListener(null);
    viewSignup = null;
    viewAlready.setOnClickListener(null);
    viewAlready = null;
    viewLnrSignup.setOnClickListener(null);
    viewLnrSignup = null;
  }
}
