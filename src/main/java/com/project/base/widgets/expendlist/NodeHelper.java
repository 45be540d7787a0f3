/*
 * Turns a flat list into a tree by matching each node's pId against the other nodes' ids, using a
 * nested scan over every pair.
 */
package com.project.base.widgets.expendlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds trees out of a flat list of nodes.
 */
public class NodeHelper {
    /**
     * Links each node of the list to its parent (by pId) and returns the top nodes, in list order.
     * The flat nodes are taken out of the given list, so it can then hold the visible rows.
     */
    public static List<Node> getSortedNodes(List<? extends Node> nodes) {
        // Copied first, so the nodes are still reachable after the nodes.clear() at the end.
        List<Node> all = new ArrayList<>(nodes);
        List<Node> roots = new ArrayList<>();
        for (Node n : all) {
            // Links and the expand flag are reset, so a second call on the same nodes does not add
            // their children twice.
            n.parent = null;
            n.children.clear();
            n.expand = false;
        }
        for (Node n : all) {
            for (Node p : all) {
                // The first match wins and a node never becomes its own parent. For example, A(id
                // 1, pId 0), B(2, 1) and C(3, 2) give roots [A], with B under A and C under B.
                if (p != n && p.getId() == n.getpId()) {
                    n.parent = p;
                    p.children.add(n);
                    break;
                }
            }
            // A node whose pId matches no other node's id becomes a root.
            if (n.parent == null) {
                roots.add(n);
            }
        }
        nodes.clear();
        return roots;
    }
}
