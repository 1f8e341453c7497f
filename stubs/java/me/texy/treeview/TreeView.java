// Stand-in for the me.texy.treeview library, written for this project.
package me.texy.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree hanging from a root node. Only the selection query is provided: this project never
 * builds a tree on screen.
 */
public class TreeView {

    private final TreeNode root;

    public TreeView(TreeNode root) {
        this.root = root;
    }

    /**
     * The selected nodes below the root, parents before their children, in child order.
     */
    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private static void collectSelected(TreeNode node, List<TreeNode> selected) {
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected()) {
                selected.add(child);
            }
            collectSelected(child, selected);
        }
    }
}
