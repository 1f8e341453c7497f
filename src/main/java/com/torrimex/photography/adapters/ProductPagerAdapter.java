/*
 * Supplies two fixed pages to a ViewPager: a NewProductFragment at position 0 and an
 * OldProductFragment at position 1. Both are created once in the constructor, and getItem returns
 * them from the list. getPageTitle gives matching tab titles.
 */
package com.torrimex.photography.adapters;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torrimex.photography.fragments.NewProductFragment;
import com.torrimex.photography.fragments.OldProductFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list index equals the page position, so the order of add calls sets the order of the
     * pages.
     */
    List<Fragment> listFragments = new ArrayList<>();

    public ProductPagerAdapter(FragmentManager fm) {
        super(fm);
        listFragments.add(NewProductFragment.newInstance());
        listFragments.add(OldProductFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    /**
     * Fragments added here take positions 2 and up and receive an empty title from getPageTitle.
     */
    public void addFragments(Fragment fragment) {
        listFragments.add(fragment);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Any position other than 0 or 1 falls to default and returns this empty string.
        String value = "";
        switch (position) {
            case 0:
                value = "New Products";
                break;
            case 1:
                value = "Old Products";
                break;
            default:
                break;
        }

        return value;
    }
}
