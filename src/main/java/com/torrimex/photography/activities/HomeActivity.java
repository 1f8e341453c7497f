/*
 * Hosts the two main pages in a ViewPager inside a navigation drawer. Every page change, whether
 * swiped or chosen from the bottom bar, goes through setSelected, so the icons, labels and title
 * stay in step with the visible page. The toolbar toggle pushes its new state to whichever page
 * fragments already have views. The drawer either opens order history or logs out by deleting the
 * stored AppData and returning to LoginActivity.
 */
package com.torrimex.photography.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrimex.photography.R;
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.fragments.AccessoryFragment;
import com.torrimex.photography.fragments.HomeFragment;
import com.torrimex.photography.views.CheckableImageView;
import com.torrimex.photography.views.CustomCheckedTextview;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: vendors (HomeFragment) and shop (AccessoryFragment) pages, switched from the bottom
 * bar. The toolbar toggle picks photo (checked) or video (unchecked) for both pages.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_photograph)
    CheckableImageView imgPhotograph;
    @BindView(R.id.txt_photograph)
    CustomCheckedTextview txtPhotograph;
    @BindView(R.id.lnr_phtography)
    LinearLayout lnrPhtography;
    @BindView(R.id.img_request)
    CheckableImageView imgRequest;
    @BindView(R.id.lnr_request)
    LinearLayout lnrRequest;
    @BindView(R.id.img_shop)
    CheckableImageView imgShop;
    @BindView(R.id.txt_shopby)
    CustomCheckedTextview txtShopby;
    @BindView(R.id.lnr_shop)
    LinearLayout lnrShop;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toggle_select)
    ToggleButton toggle_select;
    @BindView(R.id.txt_title)
    CustomTextview txt_title;

    /**
     * Holds the only instances of both page fragments, which the toggle listener reaches through
     * getItem.
     */
    HomePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The txt_title view replaces the action bar title, and setSelected keeps it updated.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerLayout.addDrawerListener(toggle);
        // Matches the drawer icon to the drawer's current open or closed state.
        toggle.syncState();
        navView.setNavigationItemSelectedListener(this);

        adapter = new HomePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }
        });
        // onPageSelected does not fire for the initial page, so page 0's state is set explicitly.
        setSelected(0);

        toggle_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both pages stay alive in the pager, so both follow the new choice once their
                // views exist.
                HomeFragment homeFragment = (HomeFragment) adapter.getItem(0);
                // The casts rely on the order fixed in HomePagerAdapter's constructor: index 0 is
                // HomeFragment and index 1 is AccessoryFragment.
                AccessoryFragment accessoryFragment = (AccessoryFragment) adapter.getItem(1);
                if (homeFragment.getView() != null)
                    homeFragment.updateData(b);
                if (accessoryFragment.getView() != null)
                    accessoryFragment.updateData(b);
            }
        });
    }

    /**
     * true when the toggle shows photo, false for video.
     */
    public boolean getTooglePsition() {
        return toggle_select.isChecked();
    }

    private void setSelected(int position) {
        // Only pages 0 and 1 exist, and any position other than 0 shows the "Shop By" title.
        imgPhotograph.setChecked(position == 0);
        txtPhotograph.setChecked(position == 0);
        imgShop.setChecked(position == 1);
        txtShopby.setChecked(position == 1);
        txt_title.setText(position == 0 ? "Photography" : "Shop By");
    }

    @OnClick({R.id.img_photograph, R.id.txt_photograph, R.id.lnr_phtography, R.id.img_request, R.id.lnr_request, R.id.img_shop, R.id.txt_shopby, R.id.lnr_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_photograph:
            case R.id.txt_photograph:
            case R.id.lnr_phtography:
                // The page change listener then calls setSelected, so the bottom bar updates
                // without a direct call here.
                viewpager.setCurrentItem(0);
                break;
            case R.id.img_request:
            case R.id.lnr_request:
                // The request item opens a separate screen and never changes the pager page or the
                // bottom bar selection.
                Intent intent = new Intent(getApplicationContext(), ReqquestActivity.class);
                // Passes whatever HomeFragment.allRequestModel holds at the moment of the click.
                intent.putExtra("data", HomeFragment.allRequestModel);
                startActivity(intent);
                break;
            case R.id.img_shop:
            case R.id.txt_shopby:
            case R.id.lnr_shop:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is closed before the item is handled, so it is already shut on return to this
        // screen.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_order_history:
                startActivity(new Intent(getApplicationContext(), OrderHistoryActivity.class));
                break;
            case R.id.nav_logout:
                // Removes the stored login data; finishing this screen afterwards means back from
                // LoginActivity does not come here.
                new AppData(getApplicationContext()).deleteData();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
                break;
        }
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    static class HomePagerAdapter extends FragmentPagerAdapter {
        /**
         * The fragments are built once in the constructor, so getItem returns the same objects
         * every time rather than new ones.
         */
        List<Fragment> listFragments = new ArrayList<>();

        HomePagerAdapter(FragmentManager fm) {
            super(fm);
            listFragments.add(HomeFragment.newInstance());
            listFragments.add(AccessoryFragment.newInstance());
        }

        @Override
        public Fragment getItem(int position) {
            return listFragments.get(position);
        }

        @Override
        public int getCount() {
            return listFragments.size();
        }
    }
}
