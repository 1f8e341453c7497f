/*
 * Wires a cart row's views into the fields of CartAdapter.ViewHolder and later releases them. The
 * constructor looks up each view by its id inside the inflated row and casts it to the field's
 * type, so a row layout that lacks one of these ids, or holds a different widget type there, fails
 * when the holder is built. unbind clears the same fields again and may run only once.
 */
package com.torrimex.photography.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomTextview;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ViewHolder target;

  @UiThread
  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextview.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", CustomTextview.class);
    target.txtMinus = Utils.findRequiredViewAsType(source, R.id.txt_minus, "field 'txtMinus'", CustomTextview.class);
    target.txtQntity = Utils.findRequiredViewAsType(source, R.id.txt_qntity, "field 'txtQntity'", CustomTextview.class);
    target.txtPlus = Utils.findRequiredViewAsType(source, R.id.txt_plus, "field 'txtPlus'", CustomTextview.class);
    target.lnrCount = Utils.findRequiredViewAsType(source, R.id.lnr_count, "field 'lnrCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released even while the holder object itself is
    // still referenced.
    target.imgItem = null;
    target.txtTitle = null;
    target.txtAmount = null;
    target.txtMinus = null;
    target.txtQntity = null;
    target.txtPlus = null;
    target.lnrCount = null;
  }
}
