/*
 * Button subclass in which each constructor ends in a shared init hook; the hook is empty, so the
 * button behaves as a plain AppCompatButton.
 */
package com.torrimex.photography.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CustomButton extends AppCompatButton
{
    public CustomButton(Context context)
    {
        super(context);
        init();
    }

    public CustomButton(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass has applied any XML attributes, so setup placed here covers
     * buttons built in code and from layouts.
     */
    private void init()
    {
    }
}
