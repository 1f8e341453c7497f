/*
 * Image view that keeps one checked flag. Every change to the flag rebuilds the drawable state,
 * and onCreateDrawableState reads the flag during that rebuild. setChecked, toggle and isChecked
 * all share this single field.
 */
package com.torrimex.photography.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * An ImageView with a checked state. While checked its drawable state holds state_checked, so a
 * selector drawable or tint list can show the selection.
 */
public class CheckableImageView extends AppCompatImageView implements Checkable
{
    /**
     * A static one-element set, so no array is allocated on each refresh.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableImageView(Context context)
    {
        super(context);
    }

    public CheckableImageView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CheckableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        // Asks for one extra slot so that mergeDrawableStates has room to append state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked())
        {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked)
    {
        // Equal values are skipped, so repeated setChecked(true) calls cause no redundant refresh.
        if (this.checked != checked)
        {
            this.checked = checked;
            // refreshDrawableState calls back into onCreateDrawableState, which reads the field,
            // so the assignment has to come first.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public void toggle()
    {
        // Goes through setChecked so that a toggle also refreshes the drawable state.
        setChecked(!checked);
    }
}
