/*
 * Binds one checkable row of a tree view. The row shows the node's value as text and rotates an
 * arrow icon to 90 degrees when the node is expanded and to 0 when collapsed. bindView sets the
 * angle immediately for the node's current state, while onNodeToggled animates the change over 200
 * ms. The library inflates layout row and finds the checkbox through chbContent.
 */
package com.torrimex.photography.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrimex.photography.R;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class SecondLevelNodeViewBinder extends CheckableNodeViewBinder {
    ImageView imageView;
    TextView textView;

    public SecondLevelNodeViewBinder(View view) {
        super(view);
        // The views are looked up once here and reused for every node bound to this holder.
        textView = view.findViewById(R.id.tvContent);
        imageView = view.findViewById(R.id.img_icon);
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());
        // Setting the rotation directly, without animating, keeps recycled rows from showing a
        // previous node's arrow angle.
        imageView.setRotation(treeNode.isExpanded() ? 90 : 0);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        if (expand) {
            imageView.animate().rotation(90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }
    }

    @Override
    public int getCheckableViewId() {
        // This id must exist in the row layout.
        return R.id.chbContent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row;
    }
}
