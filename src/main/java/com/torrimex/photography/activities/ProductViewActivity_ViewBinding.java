/*
 * Every click listener here forwards to the activity's one onViewClicked with the tapped view, so
 * that method has to tell the buttons apart by the view's id. Plain display views are looked up
 * and cast in one step. Each clickable view is first found, then cast into its field, and also
 * kept in this object so its listener can be removed later. The constructor must finish before the
 * activity touches any bound field, and unbind may run only once.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomTextview;

/**
 * Binds ProductViewActivity's views by id and routes the six button clicks to onViewClicked.
 * unbind reverses both steps.
 */
public class ProductViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private ProductViewActivity target;

  /**
   * Kept as plain View references so that unbind can remove their listeners even after it has
   * nulled the activity's fields.
   */
  private View viewTvBuyNow;
  private View viewTxtAddCart;
  private View viewImgClose;
  private View viewTxtMinus;
  private View viewTxtPlus;
  private View viewIvCall;

  @UiThread
  public ProductViewActivity_ViewBinding(ProductViewActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductViewActivity_ViewBinding(final ProductViewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied into its own field before the
    // next lookup replaces it.
    View view;
    target.imgFullview = Utils.findRequiredViewAsType(source, R.id.img_fullview, "field 'imgFullview'", ImageView.class);
    // The text names the field and the method for the error thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the layout type and the field type
    // must match.
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    viewTvBuyNow = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // from a posted task, so a second tap on any bound button before that task runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_cart, "field 'txtAddCart' and method 'onViewClicked'");
    target.txtAddCart = Utils.castView(view, R.id.txt_add_cart, "field 'txtAddCart'", TextView.class);
    viewTxtAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need no kept reference and are found and cast in one call.
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", CustomTextview.class);
    target.txtQntity = Utils.findRequiredViewAsType(source, R.id.txt_qntity, "field 'txtQntity'", CustomTextview.class);
    view = Utils.findRequiredView(source, R.id.txt_minus, "field 'txtMinus' and method 'onViewClicked'");
    target.txtMinus = Utils.castView(view, R.id.txt_minus, "field 'txtMinus'", CustomTextview.class);
    viewTxtMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_plus, "field 'txtPlus' and method 'onViewClicked'");
    target.txtPlus = Utils.castView(view, R.id.txt_plus, "field 'txtPlus'", CustomTextview.class);
    viewTxtPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.tvOldProducts = Utils.findRequiredViewAsType(source, R.id.tv_old_product_text, "field 'tvOldProducts'", TextView.class);
    // The field name ivCall differs from the id iv_old_product_call; only the id decides which
    // view is bound.
    view = Utils.findRequiredView(source, R.id.iv_old_product_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_old_product_call, "field 'ivCall'", ImageView.class);
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuyNewProducts = Utils.findRequiredViewAsType(source, R.id.ll_buy_new_products, "field 'llBuyNewProducts'", LinearLayout.class);
    target.lnrCount = Utils.findRequiredViewAsType(source, R.id.lnr_count, "field 'lnrCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners are removed, which works because the
    // kept View references are separate.
    target.imgFullview = null;
    target.tvBuyNow = null;
    target.txtAddCart = null;
    target.imgClose = null;
    target.recyclerImages = null;
    target.txtDesc = null;
    target.txtQntity = null;
    target.txtMinus = null;
    target.txtPlus = null;
    target.txtAmount = null;
    target.tvOldProducts = null;
    target.ivCall = null;
    target.llBuyNewProducts = null;
    target.lnrCount = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable.
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
    viewTxtAddCart.setOnClickListener(null);
    viewTxtAddCart = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTxtMinus.setOnClickListener(null);
    viewTxtMinus = null;
    viewTxtPlus.setOnClickListener(null);
    viewTxtPlus = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
  }
}
