/*
 * Binds ShopFragment's two RecyclerViews and two floating buttons from its inflated layout. Clicks
 * on both buttons go to onViewClicked, where the view id decides which screen opens. unbind clears
 * the fragment's fields first, then removes the listeners through the views saved here, and throws
 * if it is called a second time.
 */
package com.torrimex.photography.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept here so that unbind can detach the listeners after the fragment's own references have
   * been cleared.
   */
  private View floatingCartView;
  private View floatingAddProductView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
    target.recyclerProtigraphy = Utils.findRequiredViewAsType(source, R.id.recycler_protigraphy, "field 'recyclerProtigraphy'", RecyclerView.class);
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.floating_cart, "field 'floatingCart' and method 'onViewClicked'");
    target.floatingCart = Utils.castView(view, R.id.floating_cart, "field 'floatingCart'", FloatingActionButton.class);
    floatingCartView = view;
    // Both buttons share one handler, and ShopFragment tells them apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floating_addProduct, "field 'floatingAddProduct' and method 'onViewClicked'");
    target.floatingAddProduct = Utils.castView(view, R.id.floating_addProduct, "field 'floatingAddProduct'", FloatingActionButton.class);
    floatingAddProductView = view;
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
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTop = null;
    target.recyclerProtigraphy = null;
    target.floatingCart = null;
    target.floatingAddProduct = null;

    floatingCartView.setOnClickListener(null);
    floatingCartView = null;
    floatingAddProductView.setOnClickListener(null);
    floatingAddProductView = null;
  }
}
