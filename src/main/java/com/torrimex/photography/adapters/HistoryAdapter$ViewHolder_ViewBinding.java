/*
 * Looks up the six child views of an order-history row by resource id and stores them in the
 * matching fields of a HistoryAdapter.ViewHolder. unbind later nulls those fields again. The
 * constructor must run first, and unbind may run only once, because a second call finds the target
 * already cleared and throws.
 */
package com.torrimex.photography.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomTextview;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, and that null also marks that the bindings
   * are gone.
   */
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is missing from
    // the row or the view is of a different class.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_order_title, "field 'txtTitle'", CustomTextview.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", CustomTextview.class);
    target.linrItems = Utils.findRequiredViewAsType(source, R.id.linr_items, "field 'linrItems'", LinearLayout.class);
    target.txtItems = Utils.findRequiredViewAsType(source, R.id.txt_items, "field 'txtItems'", CustomTextview.class);
    target.txtTotlaprice = Utils.findRequiredViewAsType(source, R.id.txt_totlaprice, "field 'txtTotlaprice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call fail fast instead of
    // running twice.
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.linrItems = null;
    target.txtItems = null;
    target.txtTotlaprice = null;
    target.tvStatus = null;
  }
}
