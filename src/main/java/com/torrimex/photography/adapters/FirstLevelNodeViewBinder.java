package com.torrimex.photography.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrimex.photography.R;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

/**
 * A top-level (level 0) tree row, drawn like the second level: a check box, a text label and an
 * icon that rotates to show whether the node is expanded.
 */
public class FirstLevelNodeViewBinder extends CheckableNodeViewBinder {
    ImageView imageView;
    TextView textView;

    public FirstLevelNodeViewBinder(View view) {
        super(view);
        textView = view.findViewById(R.id.tvContent);
        imageView = view.findViewById(R.id.img_icon);
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());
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
        return R.id.chbContent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row;
    }
}
