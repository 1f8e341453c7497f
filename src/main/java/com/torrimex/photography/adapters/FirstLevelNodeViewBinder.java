/*
 * Only hands the row view to SecondLevelNodeViewBinder's constructor; all binding is inherited
 * unchanged.
 */
package com.torrimex.photography.adapters;

import android.view.View;

/**
 * A top-level (level 0) tree row, drawn like the second level: a check box, a text label and an
 * icon that rotates to show whether the node is expanded.
 */
public class FirstLevelNodeViewBinder extends SecondLevelNodeViewBinder {

    public FirstLevelNodeViewBinder(View view) {
        super(view);
    }
}
