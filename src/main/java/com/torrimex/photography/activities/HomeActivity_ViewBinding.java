/*
 * Binds the home screen's views into HomeActivity's fields and sends clicks on eight of them to
 * its onViewClicked method. The constructor finds each view by id under a source view, casts it to
 * the field's type and stores it on the activity. The clickable views are also kept in this object
 * so their listeners can be removed later. unbind reverses all of this and may run only once,
 * because a non-null target is what marks the bindings as live.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CheckableImageView;
import com.torrimex.photography.views.CustomCheckedTextview;
import com.torrimex.photography.views.CustomTextview;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  private HomeActivity target;

  /**
   * Each ...ClickView field holds the same view object that was cast into the matching activity
   * field. It is kept separately so unbind can still reach the view to remove its listener after
   * the activity's fields have been cleared.
   */
  private View imgPhotographClickView;

  private View txtPhotographClickView;

  private View lnrPhtographyClickView;

  private View imgRequestClickView;

  private View lnrRequestClickView;

  private View imgShopClickView;

  private View txtShopbyClickView;

  private View lnrShopClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * every required lookup throws.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found untyped, cast into the activity
    // field, remembered here, then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The description string is used only in the exception message, either when the id is missing
    // under source or, in castView, when the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.img_photograph, "field 'imgPhotograph' and method 'onViewClicked'");
    target.imgPhotograph = Utils.castView(view, R.id.img_photograph, "field 'imgPhotograph'", CheckableImageView.class);
    imgPhotographClickView = view;
    // Every clickable view shares onViewClicked, so that method must tell them apart by the
    // clicked view's id. The debouncing listener ignores a click on any debounced view until its
    // posted reset runs, so a quick double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_photograph, "field 'txtPhotograph' and method 'onViewClicked'");
    target.txtPhotograph = Utils.castView(view, R.id.txt_photograph, "field 'txtPhotograph'", CustomCheckedTextview.class);
    txtPhotographClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_phtography, "field 'lnrPhtography' and method 'onViewClicked'");
    target.lnrPhtography = Utils.castView(view, R.id.lnr_phtography, "field 'lnrPhtography'", LinearLayout.class);
    lnrPhtographyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_request, "field 'imgRequest' and method 'onViewClicked'");
    target.imgRequest = Utils.castView(view, R.id.img_request, "field 'imgRequest'", CheckableImageView.class);
    imgRequestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_request, "field 'lnrRequest' and method 'onViewClicked'");
    target.lnrRequest = Utils.castView(view, R.id.lnr_request, "field 'lnrRequest'", LinearLayout.class);
    lnrRequestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgShop' and method 'onViewClicked'");
    target.imgShop = Utils.castView(view, R.id.img_shop, "field 'imgShop'", CheckableImageView.class);
    imgShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shopby, "field 'txtShopby' and method 'onViewClicked'");
    target.txtShopby = Utils.castView(view, R.id.txt_shopby, "field 'txtShopby'", CustomCheckedTextview.class);
    txtShopbyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_shop, "field 'lnrShop' and method 'onViewClicked'");
    target.lnrShop = Utils.castView(view, R.id.lnr_shop, "field 'lnrShop'", LinearLayout.class);
    lnrShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These remaining views are bound without click handling, so no reference to them is kept
    // here.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toggle_select = Utils.findRequiredViewAsType(source, R.id.toggle_select, "field 'toggle_select'", ToggleButton.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", CustomTextview.class);
  }

  /**
   * An override must call super so the activity's fields and the listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call fails here instead of dereferencing the ClickView fields below, which the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the check above still rejects a later call even if one of
    // those steps throws.
    this.target = null;

    target.toolbar = null;
    target.viewpager = null;
    target.imgPhotograph = null;
    target.txtPhotograph = null;
    target.lnrPhtography = null;
    target.imgRequest = null;
    target.lnrRequest = null;
    target.imgShop = null;
    target.txtShopby = null;
    target.lnrShop = null;
    target.navView = null;
    target.drawerLayout = null;
    target.toggle_select = null;
    target.txt_title = null;

    // Removing a listener drops the anonymous listener, which holds the activity, so the views no
    // longer keep the activity reachable; the stored reference is then cleared too.
    imgPhotographClickView.setOnClickListener(null);
    imgPhotographClickView = null;
    txtPhotographClickView.setOnClickListener(null);
    txtPhotographClickView = null;
    lnrPhtographyClickView.setOnClickListener(null);
    lnrPhtographyClickView = null;
    imgRequestClickView.setOnClickListener(null);
    imgRequestClickView = null;
    lnrRequestClickView.setOnClickListener(null);
    lnrRequestClickView = null;
    imgShopClickView.setOnClickListener(null);
    imgShopClickView = null;
    txtShopbyClickView.setOnClickListener(null);
    txtShopbyClickView = null;
    lnrShopClickView.setOnClickListener(null);
    lnrShopClickView = null;
  }
}
