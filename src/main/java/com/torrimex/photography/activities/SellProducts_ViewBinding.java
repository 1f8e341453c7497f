/*
 * Binds the SellProducts screen's views into the activity's fields and sends clicks on four of
 * them to the activity's onViewClicked. The constructor looks up each view by id, checks its type
 * and stores it on the target. Four clickable views are also kept here so that unbind can detach
 * their listeners later. unbind then clears every bound field and listener, and it can run only
 * once per binding.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomEditText;
import com.torrimex.photography.views.CustomTextview;

public class SellProducts_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private SellProducts target;

  /**
   * The four views that have click listeners are kept here as plain View references, so unbind can
   * remove their listeners after the typed fields on the target are cleared.
   */
  private View imgBackClickable;
  private View editSelectClickable;
  private View lnrPickPhotoClickable;
  private View btnSellClickable;

  @UiThread
  public SellProducts_ViewBinding(SellProducts target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs. Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellProducts_ViewBinding(final SellProducts target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickable = view;
    // The debouncing listener drops repeated clicks that arrive while one is still being handled.
    // All four clickable views share the single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clicked are found and type-checked in one call.
    target.toggleSelect = Utils.findRequiredViewAsType(source, R.id.toggle_select, "field 'toggleSelect'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.edit_select, "field 'editSelect' and method 'onViewClicked'");
    target.editSelect = Utils.castView(view, R.id.edit_select, "field 'editSelect'", CustomEditText.class);
    editSelectClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", CustomTextview.class);
    view = Utils.findRequiredView(source, R.id.lnr_pick_photo, "field 'lnrPickPhoto' and method 'onViewClicked'");
    target.lnrPickPhoto = Utils.castView(view, R.id.lnr_pick_photo, "field 'lnrPickPhoto'", LinearLayout.class);
    lnrPickPhotoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sell, "field 'btnSell' and method 'onViewClicked'");
    target.btnSell = Utils.castView(view, R.id.btn_sell, "field 'btnSell'", CustomButton.class);
    btnSellClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner_cat = Utils.findRequiredViewAsType(source, R.id.spinner_cat, "field 'spinner_cat'", Spinner.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellProducts target = this.target;
    // A binding can be cleared only once. A second call fails here instead of dereferencing null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding stops pointing at the activity even
    // though the fields are cleared on the local copy.
    this.target = null;

    target.imgBack = null;
    target.toggleSelect = null;
    target.editSelect = null;
    target.editDesc = null;
    target.editPrice = null;
    target.txtLimit = null;
    target.lnrPickPhoto = null;
    target.btnSell = null;
    target.spinner_cat = null;
    target.llImages = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener.
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
    editSelectClickable.setOnClickListener(null);
    editSelectClickable = null;
    lnrPickPhotoClickable.setOnClickListener(null);
    lnrPickPhotoClickable = null;
    btnSellClickable.setOnClickListener(null);
    btnSellClickable = null;
  }
}
