/*
 * Lists photographers as cards from PhotographyModel entries. Binding loads the profile picture
 * through Picasso and fills the name, rating, professions and city text. It also installs a click
 * handler that opens ProfileViewActivity with the whole model as the "data" extra and a zoom
 * transition. addData swaps in a new list and redraws all rows.
 */
package com.torrimex.photography.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.torrimex.photography.R;
import com.torrimex.photography.activities.ProfileViewActivity;
import com.torrimex.photography.models.PhotographyModel;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.List;

public class PhotographAdapter extends RecyclerView.Adapter<PhotographAdapter.ViewHolder> {

    /**
     * Replaced wholesale by addData; position indexes into this list for both binding and click
     * handling.
     */
    List<PhotographyModel> listData = new ArrayList<>();
    Activity activity;

    public PhotographAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photography_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // TextUtils.isEmpty is true for null and for "", and Picasso rejects an empty path. Such
        // entries therefore get a non-empty string that names no real image, while the photoo
        // placeholder covers the view.
        String u_image = TextUtils.isEmpty(listData.get(position).u_image) ? "unknown" : listData.get(position).u_image;
        Picasso.with(activity)
                .load(u_image)
                .placeholder(R.drawable.photoo)
                .into(holder.imgPhoto);

        holder.txtTitle.setText(listData.get(position).u_name);
        holder.txtRating.setText(listData.get(position).u_ratings);
        holder.txtSubTitle.setText(listData.get(position).profession_names);
        holder.txtLocation.setText(listData.get(position).city_name);
        // position is final so the anonymous listener can capture it. Each bind sets a fresh
        // listener on the recycled row, replacing the one from its previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProfileViewActivity.class);
                // Putting the model in an Intent requires PhotographyModel to be Serializable or
                // Parcelable, since putExtra has no other overload for an object.
                intent.putExtra("data", listData.get(position));
                activity.startActivity(intent);
                // The zoom animations apply to the transition started by the startActivity call
                // just before.
                activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Clears and refills from the given list, then redraws every row.
     */
    public void addData(List<PhotographyModel> list) {
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.txt_title)
        CustomTextview txtTitle;
        @BindView(R.id.txt_sub_title)
        CustomTextview txtSubTitle;
        @BindView(R.id.txt_location)
        CustomTextview txtLocation;
        @BindView(R.id.txt_rating)
        CustomTextview txtRating;
        @BindView(R.id.lnr_ratng)
        LinearLayout lnrRatng;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
