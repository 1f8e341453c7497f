/*
 * ViewPager subclass that only forwards the two standard constructors and adds no behaviour, so it
 * measures and pages exactly as ViewPager does.
 */
package com.torrimex.photography.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The shop's New/Old products pager. It behaves as a plain ViewPager, so the layout must give it a
 * real height (match_parent or a weight).
 */
public class CustomViewpager extends ViewPager
{
    public CustomViewpager(Context context)
    {
        super(context);
    }

    /**
     * Layout inflation uses this constructor.
     */
    public CustomViewpager(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }
}
