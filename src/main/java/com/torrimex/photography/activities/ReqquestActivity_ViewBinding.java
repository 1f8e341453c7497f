/*
 * Binds the views of a ReqquestActivity layout to that activity's fields, and sends clicks on five
 * of them to its onViewClicked. The constructor finds each required view under the source view,
 * casts it to the field's type and assigns it. The five clickable views are also kept in this
 * object's own fields so that unbind can remove their listeners later. unbind clears the target
 * reference first, nulls every bound field, then detaches the listeners. Both constructors are
 * marked to run on the UI thread.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomEditText;

public class ReqquestActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  private ReqquestActivity target;

  /**
   * This field and the four below are kept only so unbind can clear the click listener set on each
   * view.
   */
  private View view2131296357;

  private View view2131296354;

  private View view2131296360;

  private View view2131296308;

  private View view2131296404;

  @UiThread
  public ReqquestActivity_ViewBinding(ReqquestActivity target) {
    // Using the window's decor view as the root means every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReqquestActivity_ViewBinding(final ReqquestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", CustomEditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", CustomEditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", CustomEditText.class);
    target.editEventName = Utils.findRequiredViewAsType(source, R.id.edit_event_name, "field 'editEventName'", CustomEditText.class);
    // A view that needs both a field and a click handler is found as a plain View and then cast,
    // so the same reference can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.edit_event_cate, "field 'editEventCate' and method 'onViewClicked'");
    target.editEventCate = Utils.castView(view, R.id.edit_event_cate, "field 'editEventCate'", CustomEditText.class);
    view2131296357 = view;
    // Butter Knife's debouncing listener guards against rapid repeated clicks reaching the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same method, so the activity must tell the views apart by
        // the clicked view passed in.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_date, "field 'editDate' and method 'onViewClicked'");
    target.editDate = Utils.castView(view, R.id.edit_date, "field 'editDate'", CustomEditText.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editEventDesc = Utils.findRequiredViewAsType(source, R.id.edit_event_desc, "field 'editEventDesc'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_location, "field 'edit_location' and method 'onViewClicked'");
    target.edit_location = Utils.castView(view, R.id.edit_location, "field 'edit_location'", CustomEditText.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", CustomButton.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onViewClicked'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The spinners and the two layouts are bound as fields only, with no listeners.
    target.spDistrict = Utils.findRequiredViewAsType(source, R.id.sp_district, "field 'spDistrict'", AppCompatSpinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", AppCompatSpinner.class);
    target.rlCities = Utils.findRequiredViewAsType(source, R.id.rl_cities, "field 'rlCities'", RelativeLayout.class);
    target.rlStates = Utils.findRequiredViewAsType(source, R.id.rl_states, "field 'rlStates'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReqquestActivity target = this.target;
    // A second call fails here, because the reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editEmail = null;
    target.editMobile = null;
    target.editEventName = null;
    target.editEventCate = null;
    target.editDate = null;
    target.editEventDesc = null;
    target.edit_location = null;
    target.btnSend = null;
    target.img_close = null;
    target.spDistrict = null;
    target.spState = null;
    target.rlCities = null;
    target.rlStates = null;

    // Removing each listener drops that listener's reference to the activity, so the views no
    // longer keep it reachable.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
