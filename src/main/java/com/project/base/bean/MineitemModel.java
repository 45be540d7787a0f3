/*
 * The shown code sets these values only in the constructor, though the fields are public and can
 * also be written directly, bypassing the getters.
 */
package com.project.base.bean;

/**
 * 我的页菜单项: its name, icon and the type the menu's click handler switches on.
 */
public class MineitemModel {
    public String itemName;
    public int icon;
    public String type;

    public MineitemModel(String itemName, int icon, String type) {
        this.itemName = itemName;
        this.icon = icon;
        this.type = type;
    }

    public String getItemName() {
        return itemName;
    }

    public int getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }
}
