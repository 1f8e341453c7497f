/*
 * Connects AccessoryFragment's recyclerTop, tablayout and viewpager fields to views found by id in
 * the inflated layout, and clears them again when the fragment's view goes away. The fragment's
 * null check on tablayout relies on unbind having run.
 */
package com.torrimex.photography.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomViewpager;

public class AccessoryFragment_ViewBinding implements Unbinder {
  private AccessoryFragment target;

  @UiThread
  public AccessoryFragment_ViewBinding(AccessoryFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view has another type.
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.recyclerTop = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
