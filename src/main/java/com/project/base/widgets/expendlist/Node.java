/*
 * Base for tree rows: subclasses supply the id, parent id and name. The parent link, child list
 * and expand flag are filled in by NodeHelper.getSortedNodes. Level and icon are worked out from
 * those links on each call rather than stored.
 */
package com.project.base.widgets.expendlist;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of an expandable tree: its name, its parent and children, its depth, and whether its
 * children are shown. The icon is an arrow for a node with children and -1 (none) for a leaf.
 */
public abstract class Node {
    public Node parent;
    public List<Node> children = new ArrayList<>();
    public boolean expand;

    /** The node's own id, and its parent's id (0 or a missing id for a root). */
    public abstract int getId();

    public abstract int getpId();

    public abstract String getName();

    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** 0 for a root, one more for each parent above. */
    public int getLevel() {
        // Walks up the parent chain, so a grandchild of a root returns 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public int getIcon() {
        if (isLeaf()) {
            return -1;
        }
        // The arrow points up while the node is expanded and down while it is collapsed.
        return expand ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float;
    }
}
