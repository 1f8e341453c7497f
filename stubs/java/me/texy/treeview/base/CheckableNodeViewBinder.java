// Stand-in for the me.texy.treeview library, written for this project.
package me.texy.treeview.base;

import android.view.View;

/**
 * A row binder whose row holds a check box, found by getCheckableViewId(), for selecting the node.
 */
public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();
}
