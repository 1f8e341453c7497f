/*
 * Wires GalleryViewActivity's pager and close image from the inflated layout and sends close
 * clicks, debounced, to onViewClicked. unbind nulls both fields, detaches the listener and rejects
 * a second call.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;

public class GalleryViewActivity_ViewBinding implements Unbinder {
  private GalleryViewActivity target;

  private View imgCloseClickView;

  @UiThread
  public GalleryViewActivity_ViewBinding(GalleryViewActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryViewActivity_ViewBinding(final GalleryViewActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if viewpager is missing or is not a ViewPager, before onCreate sets its
    // adapter.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.imgClose = null;

    imgCloseClickView.setOnClickListener(null);
    // Dropping this reference, after the listener has been removed, means the binding no longer
    // holds the close view.
    imgCloseClickView = null;
  }
}
