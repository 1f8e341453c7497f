/*
 * Pages through GalleryModel photos in a ViewPager, with one inflated image page per item that
 * Picasso loads from photo_name. Each page's root view is itself the key object, so
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 * adddata replaces the list and notifies the pager.
 */
package com.torrimex.photography.adapters;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torrimex.photography.R;
import com.torrimex.photography.models.GalleryModel;

import java.util.ArrayList;
import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {
    List<GalleryModel> list = new ArrayList<>();


    @Override
    public int getCount() {
        return list.size();
    }

    public void adddata(List<GalleryModel> response) {
        list.clear();
        list.addAll(response);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return o == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with attachToRoot false and then calling addView adds the page to the
        // container exactly once.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_item_images, container, false);
        ImageView imgView = view.findViewById(R.id.img_view);
        Picasso.with(container.getContext()).load(list.get(position).photo_name).into(imgView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


}
