/*
 * Edit text subclass in which each constructor finishes by calling an empty init hook, so
 * behaviour is exactly that of AppCompatEditText.
 */
package com.torrimex.photography.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CustomEditText extends AppCompatEditText
{
    public CustomEditText(Context context)
    {
        super(context);
        init();
    }

    public CustomEditText(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after super in each constructor; shared setup placed here applies to fields made in
     * code or inflated from layouts.
     */
    private void init()
    {
    }
}
