/*
 * Looks up the image, the text views and the rating container of a photographer card by resource
 * id and assigns them to a PhotographAdapter.ViewHolder. unbind nulls them again. Binding happens
 * once in the constructor, and unbind throws if it is called after the bindings were already
 * cleared.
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

public class PhotographAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. It is nulled on unbind, which is how a repeated unbind is
   * detected.
   */
  private PhotographAdapter.ViewHolder target;

  @UiThread
  public PhotographAdapter$ViewHolder_ViewBinding(PhotographAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name if R.id.img_photo or a later id is absent or has a
    // different view class.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextview.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", CustomTextview.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", CustomTextview.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", CustomTextview.class);
    target.lnrRatng = Utils.findRequiredViewAsType(source, R.id.lnr_ratng, "field 'lnrRatng'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotographAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the holder reference first guarantees a second unbind throws instead of silently
    // clearing nothing.
    this.target = null;

    target.imgPhoto = null;
    target.txtTitle = null;
    target.txtSubTitle = null;
    target.txtLocation = null;
    target.txtRating = null;
    target.lnrRatng = null;
  }
}
