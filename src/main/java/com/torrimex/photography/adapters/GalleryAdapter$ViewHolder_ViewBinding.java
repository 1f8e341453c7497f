/*
 * Binds the photo, the upload image and the upload layout of a gallery cell into
 * GalleryAdapter.ViewHolder by view id, so a cell layout that lacks any of them fails when the
 * holder is built. unbind clears all three fields once and throws on a repeat call.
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

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ViewHolder target;

  @UiThread
  public GalleryAdapter$ViewHolder_ViewBinding(GalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgUpload = Utils.findRequiredViewAsType(source, R.id.img_upload, "field 'imgUpload'", ImageView.class);
    target.lnrUpload = Utils.findRequiredViewAsType(source, R.id.lnr_upload, "field 'lnrUpload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the cell's views be released independently of the holder.
    target.imgPhoto = null;
    target.imgUpload = null;
    target.lnrUpload = null;
  }
}
