/*
 * Binds the radio button, the title and the clickable text view of a profession row, by resource
 * id, into a ProfessionAdapter.ViewHolder. unbind releases all three fields and refuses a second
 * call.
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

public class ProfessionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfessionAdapter.ViewHolder target;

  @UiThread
  public ProfessionAdapter$ViewHolder_ViewBinding(ProfessionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if radio_selector is missing from the row or is not a
    // RadioButton.
    target.radioSelector = Utils.findRequiredViewAsType(source, R.id.radio_selector, "field 'radioSelector'", RadioButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextview.class);
    target.txtClick = Utils.findRequiredViewAsType(source, R.id.txt_click, "field 'txtClick'", CustomTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the null check above rejects any
    // repeated unbind.
    this.target = null;

    target.radioSelector = null;
    target.txtTitle = null;
    target.txtClick = null;
  }
}
