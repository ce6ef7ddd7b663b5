package com.eltevio.dgc.entity;

/**
 * 弹出菜单的一项：名字、图标、文字颜色
 */
public class ItemEntity {
    private String itemName;
    private int drawableId;
    private int itemNameColor;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getItemNameColor() {
        return itemNameColor;
    }

    public void setItemNameColor(int itemNameColor) {
        this.itemNameColor = itemNameColor;
    }
}
