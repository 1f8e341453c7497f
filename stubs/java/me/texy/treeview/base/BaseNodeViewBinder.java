// Stand-in for the me.texy.treeview library, written for this project.
package me.texy.treeview.base;

import android.view.View;

import me.texy.treeview.TreeNode;

/**
 * Fills one tree row (itemView, inflated from getLayoutId()) from its node.
 */
public abstract class BaseNodeViewBinder {

    protected final View itemView;

    public BaseNodeViewBinder(View itemView) {
        this.itemView = itemView;
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    /**
     * Called when the row's node is expanded or collapsed; nothing by default.
     */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}
