/*
 * Callback for a tap on a child view inside a list row, with its position.
 */
package com.galnodor.ota_demo.adapter;

import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(View view, int pos);
}
