// Stand-in for the me.texy.treeview library, written for this project.
package me.texy.treeview.base;

import android.view.View;

/**
 * Makes the binder for a row; viewType is the node's level.
 */
public abstract class BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int viewType);
}
