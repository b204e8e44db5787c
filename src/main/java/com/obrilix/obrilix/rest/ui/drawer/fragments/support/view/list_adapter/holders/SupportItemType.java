/*
 * Maps the two list item kinds to the integer view types the adapter reports; getItem reverses
 * this and returns null for unknown integers.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders;

public enum SupportItemType {

    DATE(0), MESSAGE(1);
    private int mType;
    SupportItemType(int type) {
        mType = type;
    }
    public int getType() {
        return mType;
    }
    public static SupportItemType getItem(int type) {
        for (SupportItemType item : values()) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }
}
