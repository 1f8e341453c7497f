/*
 * Connects CartActivity's annotated fields to views in its layout and routes the checkout click to
 * onViewClicked. ButterKnife.bind(this) in CartActivity creates this binding, and unbind reverses
 * every assignment. An id that is missing from the inflated layout, or that has the wrong class,
 * makes construction fail at once instead of leaving a null field.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomTextview;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  private View btnCheckoutClickView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // With only the activity given, views are looked up from the window's decor view, so binding
    // must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", CustomTextview.class);
    target.txtTotalQty = Utils.findRequiredViewAsType(source, R.id.txt_total_qty, "field 'txtTotalQty'", CustomTextview.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", CustomTextview.class);
    view = Utils.findRequiredView(source, R.id.btn_checkout, "field 'btnCheckout' and method 'onViewClicked'");
    target.btnCheckout = Utils.castView(view, R.id.btn_checkout, "field 'btnCheckout'", CustomButton.class);
    // Kept so that unbind can still detach the listener after the target's field has been cleared.
    btnCheckoutClickView = view;
    // The debouncing listener drops a second click posted in the same frame, so a quick double tap
    // starts checkout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.lnrBottom = Utils.findRequiredViewAsType(source, R.id.lnr_bottom, "field 'lnrBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCart = null;
    target.txtNodata = null;
    target.txtTotalQty = null;
    target.txtTotalPrice = null;
    target.btnCheckout = null;
    target.lnrBottom = null;

    btnCheckoutClickView.setOnClickListener(null);
    btnCheckoutClickView = null;
  }
}
