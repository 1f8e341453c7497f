/*
 * Butter Knife binding for ProfileViewActivity. The constructor looks up each annotated view in
 * the source tree, stores it in the activity's field, and gives the four clickable icons a
 * listener that forwards to onViewClicked. It keeps its own references to those four views so that
 * unbind can detach their listeners later. unbind then clears every view field on the activity and
 * forgets the target, so it can run only once per binding.
 */
package com.torrimex.photography.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrimex.photography.R;
import com.torrimex.photography.views.CustomTextview;

public class ProfileViewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind sees the null and throws.
   */
  private ProfileViewActivity target;

  private View viewImgRequest;
  private View viewImgInstgram;
  private View viewImgFacebook;
  private View viewImgBack;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public ProfileViewActivity_ViewBinding(ProfileViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileViewActivity_ViewBinding(final ProfileViewActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing from the layout or has another type, Butter Knife throws with the
    // quoted field description, so the layout ids and these types must stay in step.
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomTextview.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", CustomTextview.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", TextView.class);
    target.txtSubcat = Utils.findRequiredViewAsType(source, R.id.txt_subcat, "field 'txtSubcat'", CustomTextview.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", CustomTextview.class);
    // Clickable views are found first as a plain View so that one instance serves both the field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.img_request, "field 'imgRequest' and method 'onViewClicked'");
    target.imgRequest = Utils.castView(view, R.id.img_request, "field 'imgRequest'", ImageView.class);
    viewImgRequest = view;
    // The debouncing listener drops clicks that arrive before the main thread next runs, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The img_instgram view fills the imgYoutube field; onViewClicked switches on the view id, not
    // on the field name.
    view = Utils.findRequiredView(source, R.id.img_instgram, "field 'imgYoutube' and method 'onViewClicked'");
    target.imgYoutube = Utils.castView(view, R.id.img_instgram, "field 'imgYoutube'", ImageView.class);
    viewImgInstgram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_facebook, "field 'imgFacebook' and method 'onViewClicked'");
    target.imgFacebook = Utils.castView(view, R.id.img_facebook, "field 'imgFacebook'", ImageView.class);
    viewImgFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.recycler_gallery = Utils.findRequiredViewAsType(source, R.id.recycler_gallery, "field 'recycler_gallery'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNoData'", CustomTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared so that the activity's fields below can
    // still be nulled.
    ProfileViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backdrop = null;
    target.txtName = null;
    target.txtLocation = null;
    target.txtRating = null;
    target.txtSubcat = null;
    target.txtDesc = null;
    target.imgRequest = null;
    target.imgYoutube = null;
    target.imgFacebook = null;
    target.img_back = null;
    target.cardBottom = null;
    target.toolbar = null;
    target.collapsing = null;
    target.recycler_gallery = null;
    target.txtNoData = null;

    // Removing the listeners stops the anonymous listener objects, which hold the activity, from
    // outliving the binding.
    viewImgRequest.setOnClickListener(null);
    viewImgRequest = null;
    viewImgInstgram.setOnClickListener(null);
    viewImgInstgram = null;
    viewImgFacebook.setOnClickListener(null);
    viewImgFacebook = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
