/*
 * Binds the radio button and the clickable text of a category row into CategoryAdapter.ViewHolder
 * by view id, and fails when the holder is built if either view is missing or of another type.
 * unbind clears both fields and throws if it is called a second time.
 */
package com.torrimex.photography.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomTextview;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.radioSelect = Utils.findRequiredViewAsType(source, R.id.radio_select, "field 'radioSelect'", RadioButton.class);
    target.txt_click = Utils.findRequiredViewAsType(source, R.id.txt_click, "field 'txt_click'", CustomTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.radioSelect = null;
    target.txt_click = null;
  }
}
