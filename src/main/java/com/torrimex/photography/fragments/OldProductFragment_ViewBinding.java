/*
 * Wires the views of an inflated OldProductFragment layout into that fragment's fields, and sends
 * taps on its two floating buttons to the fragment's onViewClicked method. The constructor looks
 * up each required view under the given root, casts it and stores it on the target. unbind undoes
 * each of those steps and may run only once per binding.
 */
package com.torrimex.photography.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomTextview;

public class OldProductFragment_ViewBinding implements Unbinder {
  private OldProductFragment target;

  /**
   * These are held apart from the target's fields because unbind nulls those first and still needs
   * these views to detach the listeners.
   */
  private View floatingCartView;
  private View floatingAddProductView;

  @UiThread
  public OldProductFragment_ViewBinding(final OldProductFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type, so the layout must hold all six views.
    target.recyclerProtigraphy = Utils.findRequiredViewAsType(source, R.id.recycler_protigraphy, "field 'recyclerProtigraphy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floating_cart, "field 'floatingCart' and method 'onViewClicked'");
    target.floatingCart = Utils.castView(view, R.id.floating_cart, "field 'floatingCart'", FloatingActionButton.class);
    floatingCartView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before the previous one was
    // handled, so onViewClicked runs once per burst.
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
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", CustomTextview.class);
    target.floatingCartCount = Utils.findRequiredViewAsType(source, R.id.fab_cart_count, "field 'floatingCartCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldProductFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProtigraphy = null;
    target.floatingCart = null;
    target.floatingAddProduct = null;
    target.swipeLayout = null;
    target.txtNodata = null;
    target.floatingCartCount = null;

    floatingCartView.setOnClickListener(null);
    floatingCartView = null;
    floatingAddProductView.setOnClickListener(null);
    floatingAddProductView = null;
  }
}
