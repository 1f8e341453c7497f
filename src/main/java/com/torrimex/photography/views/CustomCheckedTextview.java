/*
 * Checked text view subclass in which each of the three constructors calls one init hook; the hook
 * does nothing yet, so the view acts as AppCompatCheckedTextView.
 */
package com.torrimex.photography.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

public class CustomCheckedTextview extends AppCompatCheckedTextView
{
    public CustomCheckedTextview(Context context)
    {
        super(context);
        init();
    }

    public CustomCheckedTextview(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomCheckedTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called last in every constructor, after the superclass has read the attributes, so per-view
     * setup added here is not overwritten.
     */
    private void init()
    {
    }
}
