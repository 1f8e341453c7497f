/*
 * Shows the list held in the static urls field as swipeable full-screen pages, starting at the
 * "pos" extra. A close button finishes the screen.
 */
package com.torrimex.photography.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrimex.photography.R;
import com.torrimex.photography.adapters.GalleryPagerAdapter;
import com.torrimex.photography.models.GalleryModel;

import java.util.List;

/**
 * Full-screen pager over the static urls, opened at the "pos" extra.
 */
public class GalleryViewActivity extends AppCompatActivity {

    /**
     * Set by the caller before starting this screen.
     */
    public static List<GalleryModel> urls;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_close)
    ImageView imgClose;

    GalleryPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_view);
        ButterKnife.bind(this);
        adapter = new GalleryPagerAdapter();
        viewpager.setAdapter(adapter);
        // The data is handed over after setAdapter, so the pager is already attached to the
        // adapter that receives it.
        adapter.adddata(urls);
        // Runs after adddata because ViewPager clamps the requested item to the adapter's page
        // count; without the extra, the pager opens at the first page.
        viewpager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        finish();
    }
}
