/*
 * Finds the thumbnail ImageView and the checkable text view of a product-image item by resource id
 * and stores them in a ProductViewItemAdapter.ViewHolder. unbind clears both fields and throws if
 * it is called a second time.
 */
package com.torrimex.photography.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomCheckedTextview;

public class ProductViewItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductViewItemAdapter.ViewHolder target;

  @UiThread
  public ProductViewItemAdapter$ViewHolder_ViewBinding(ProductViewItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming img_thumb, if the id is missing or the found view is not an ImageView.
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.txt_click = Utils.findRequiredViewAsType(source, R.id.txt_click, "field 'txt_click'", CustomCheckedTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the holder reference first lets the null check above catch a repeated unbind.
    this.target = null;

    target.img_thumb = null;
    target.txt_click = null;
  }
}
