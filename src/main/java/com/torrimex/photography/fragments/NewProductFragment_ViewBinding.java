/*
 * Binds NewProductFragment's six annotated views by id and wires the cart and sell buttons to its
 * onViewClicked; unbind undoes all of it. unbind must run exactly once, from the fragment's
 * onDestroyView, because a second call throws.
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

public class NewProductFragment_ViewBinding implements Unbinder {
  private NewProductFragment target;

  /**
   * Holds the cart button so that unbind can remove the listener set on it.
   */
  private View view2131296388;

  /**
   * Holds the sell button, also so that unbind can clear its listener.
   */
  private View view2131296387;

  @UiThread
  public NewProductFragment_ViewBinding(final NewProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed forms throw IllegalStateException when an id is missing from
    // the layout, so every binding here is mandatory.
    target.recyclerProtigraphy = Utils.findRequiredViewAsType(source, R.id.recycler_protigraphy, "field 'recyclerProtigraphy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floating_cart, "field 'floatingCart' and method 'onViewClicked'");
    target.floatingCart = Utils.castView(view, R.id.floating_cart, "field 'floatingCart'", FloatingActionButton.class);
    view2131296388 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.floating_addProduct, "field 'floatingAddProduct' and method 'onViewClicked'");
    target.floatingAddProduct = Utils.castView(view, R.id.floating_addProduct, "field 'floatingAddProduct'", FloatingActionButton.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.floatingCartCount = Utils.findRequiredViewAsType(source, R.id.fab_cart_count, "field 'floatingCartCount'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", CustomTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductFragment target = this.target;
    // Clearing target first is what makes a second unbind throw this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's request callbacks detect through txtNodata that its
    // view is gone.
    target.recyclerProtigraphy = null;
    target.floatingCart = null;
    target.floatingAddProduct = null;
    target.floatingCartCount = null;
    target.swipeLayout = null;
    target.txtNodata = null;

    // Removing the listeners means the buttons no longer reference the fragment through them.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
