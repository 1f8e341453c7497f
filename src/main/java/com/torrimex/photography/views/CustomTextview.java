/*
 * Text view subclass in which all three constructors call one empty init hook, leaving plain
 * AppCompatTextView behaviour.
 */
package com.torrimex.photography.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextview extends AppCompatTextView
{
    public CustomTextview(Context context)
    {
        super(context);
        init();
    }

    public CustomTextview(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Invoked at the end of every constructor, after the superclass has applied the attributes, so
     * setup added here wins over the layout values.
     */
    private void init()
    {
    }
}
