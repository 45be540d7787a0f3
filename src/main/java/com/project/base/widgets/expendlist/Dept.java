/*
 * Supplies Node's id, parent id and name from three public fields, so NodeHelper can link
 * departments into a tree by matching pId to id.
 */
package com.project.base.widgets.expendlist;

/**
 * 部门: id, parent department id (pId, 0 for a top department) and name.
 */
public class Dept extends Node {
    public int id;
    public int pId;
    public String name;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getpId() {
        return pId;
    }

    @Override
    public String getName() {
        return name;
    }
}
