package com.jalrara.app.spbfq.listener;

/**
 * Reports a list item's checkbox change with the item's position.
 */
public interface OnItemCheckListener {
    void onItemChecked(boolean isChecked, int position);
}
