/*
 * Callback for a tap on a whole list row, with its position.
 */
package com.galnodor.ota_demo.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int pos);
}
