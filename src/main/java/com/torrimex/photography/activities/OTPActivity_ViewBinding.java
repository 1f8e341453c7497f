/*
 * Wires OTPActivity's layout into its annotated fields and sends clicks on the resend and next
 * views to onViewClicked. The two click views are kept so unbind can detach their listeners.
 * unbind clears every field and listener once, and a second call throws.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomEditText;
import com.torrimex.photography.views.CustomTextview;
import com.torrimex.photography.views.CustomTextviewBold;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  private View txtResendView;
  private View btnNextView;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // The single-argument form searches the window's decor view, so the content view must be set
    // first. OTPActivity binds right after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is absent from the layout or is of another view
    // type, so a layout change surfaces at bind time.
    target.txtNotamember = Utils.findRequiredViewAsType(source, R.id.txt_notamember, "field 'txtNotamember'", CustomTextview.class);
    target.editOtp = Utils.findRequiredViewAsType(source, R.id.edit_otp, "field 'editOtp'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_resend, "field 'txtResend' and method 'onViewClicked'");
    target.txtResend = Utils.castView(view, R.id.txt_resend, "field 'txtResend'", CustomTextviewBold.class);
    txtResendView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which limits double requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CustomButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    // target doubles as the bound flag. It is nulled first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNotamember = null;
    target.editOtp = null;
    target.txtResend = null;
    target.btnNext = null;

    txtResendView.setOnClickListener(null);
    txtResendView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
