/*
 * Binds the shipping screen's views into ShippingActivity's fields and sends clicks on the back,
 * checkout and pay views to its onViewClicked. The constructor finds each required view by id,
 * checks its type and assigns it to the target. The three clickable views are kept locally so
 * unbind can detach their listeners. unbind clears every field and listener and then refuses any
 * second call.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomEditText;
import com.torrimex.photography.views.CustomTextview;

public class ShippingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings were already cleared.
   */
  private ShippingActivity target;

  /**
   * Untyped references to the three clicked views, kept only so unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View imgBackClickable;
  private View lnrCheckoutClickable;
  private View lnrPayClickable;

  @UiThread
  public ShippingActivity_ViewBinding(ShippingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingActivity_ViewBinding(final ShippingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message uses the given field and method description. castView
    // also throws on a type mismatch.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickable = view;
    // Repeated clicks are dropped while one is being handled. onViewClicked receives the clicked
    // view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons are only bound, not given listeners. The activity sets and reads them
    // itself as step markers.
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'radioTwo'", RadioButton.class);
    target.radioThree = Utils.findRequiredViewAsType(source, R.id.radio_three, "field 'radioThree'", RadioButton.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", CustomEditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", CustomEditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", CustomEditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", CustomEditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", CustomEditText.class);
    target.editState = Utils.findRequiredViewAsType(source, R.id.edit_state, "field 'editState'", CustomEditText.class);
    target.editZipcode = Utils.findRequiredViewAsType(source, R.id.edit_zipcode, "field 'editZipcode'", CustomEditText.class);
    target.txtTotAmount = Utils.findRequiredViewAsType(source, R.id.txt_tot_amount, "field 'txtTotAmount'", TextView.class);
    // The checkout view is both a bound field and a click source, so it goes through the two-step
    // find-and-cast path like the back view.
    view = Utils.findRequiredView(source, R.id.lnr_checkout, "field 'lnrCheckout' and method 'onViewClicked'");
    target.lnrCheckout = Utils.castView(view, R.id.lnr_checkout, "field 'lnrCheckout'", LinearLayout.class);
    lnrCheckoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound and later cleared, but never clicked.
    target.relCheck = Utils.findRequiredViewAsType(source, R.id.rel_check, "field 'relCheck'", RelativeLayout.class);
    target.lnrFirst = Utils.findRequiredViewAsType(source, R.id.lnr_first, "field 'lnrFirst'", LinearLayout.class);
    target.txtTotAmountPay = Utils.findRequiredViewAsType(source, R.id.txt_tot_amount_pay, "field 'txtTotAmountPay'", TextView.class);
    // The pay click is the only way the activity reaches placeOrder.
    view = Utils.findRequiredView(source, R.id.lnr_pay, "field 'lnrPay' and method 'onViewClicked'");
    target.lnrPay = Utils.castView(view, R.id.lnr_pay, "field 'lnrPay'", LinearLayout.class);
    lnrPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The step-two and step-three sections are bound here, and the activity switches between them
    // by changing visibility.
    target.lnrTwo = Utils.findRequiredViewAsType(source, R.id.lnr_two, "field 'lnrTwo'", LinearLayout.class);
    target.txtOrderid = Utils.findRequiredViewAsType(source, R.id.txt_orderid, "field 'txtOrderid'", CustomTextview.class);
    target.txtYourordersucce = Utils.findRequiredViewAsType(source, R.id.txt_yourordersucce, "field 'txtYourordersucce'", CustomTextview.class);
    target.lnrThird = Utils.findRequiredViewAsType(source, R.id.lnr_third, "field 'lnrThird'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingActivity target = this.target;
    // Fails on a second call instead of dereferencing the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, using the local copy.
    this.target = null;

    target.imgBack = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.radioThree = null;
    target.editName = null;
    target.editMobile = null;
    target.editEmail = null;
    target.editAddress = null;
    target.editCity = null;
    target.editState = null;
    target.editZipcode = null;
    target.txtTotAmount = null;
    target.lnrCheckout = null;
    target.relCheck = null;
    target.lnrFirst = null;
    target.txtTotAmountPay = null;
    target.lnrPay = null;
    target.lnrTwo = null;
    target.txtOrderid = null;
    target.txtYourordersucce = null;
    target.lnrThird = null;

    // Detaching the listeners removes the last references from these views to the activity.
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
    lnrCheckoutClickable.setOnClickListener(null);
    lnrCheckoutClickable = null;
    lnrPayClickable.setOnClickListener(null);
    lnrPayClickable = null;
  }
}
