/*
 * Shows GalleryModel photos in a RecyclerView and opens GalleryViewActivity on a tap. The cell and
 * its image both start the viewer the same way: the adapter's own list goes into the static
 * GalleryViewActivity.urls, the tapped position goes in the "pos" extra, and a zoom transition
 * runs. The list changes only through addData, which replaces it and rebinds every cell.
 */
package com.torrimex.photography.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.torrimex.photography.R;
import com.torrimex.photography.activities.GalleryViewActivity;
import com.torrimex.photography.models.GalleryModel;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    List<GalleryModel> listData = new ArrayList<>();
    Activity activity;

    public GalleryAdapter(Activity context) {
        this.activity = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position is captured at bind time, so a cell opens the index it had when it was last
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static field receives a reference to listData, not a copy, so a later
                // addData also changes what the viewer holds.
                GalleryViewActivity.urls = listData;

                Intent intent = new Intent(activity, GalleryViewActivity.class);
                intent.putExtra("pos", position);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

            }
        });
        // The photoo drawable shows as a placeholder while Picasso loads the image named by
        // photo_name.
        Picasso.with(activity).load(listData.get(position).photo_name).placeholder(R.drawable.photoo).into(holder.imgPhoto);
        holder.imgPhoto.setTag(position);
        // The image has its own click listener, so taps on it are handled here and not by the cell
        // listener; both open the same screen.
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, GalleryViewActivity.class);
                intent.putExtra("pos", position);

                // urls is set before startActivity in both listeners, so the new screen finds it
                // already filled.
                GalleryViewActivity.urls = listData;
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void addData(List<GalleryModel> response) {
        listData.clear();
        listData.addAll(response);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.img_upload)
        ImageView imgUpload;
        @BindView(R.id.lnr_upload)
        LinearLayout lnrUpload;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
