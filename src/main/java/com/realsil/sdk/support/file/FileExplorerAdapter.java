/*
 * Supplies the fallback file-browser list: each row shows a name from rtk_app_file_browser, and
 * getItem returns the entry at the same position in rtk_app_file_browser_action, so the two arrays
 * are read in parallel.
 */
package com.realsil.sdk.support.file;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.realsil.sdk.support.R;

public final class FileExplorerAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final Resources resources;

    public FileExplorerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    @Override
    public Object getItem(int position) {
        // The array is fetched from resources on every call.
        return resources.getStringArray(R.array.rtk_app_file_browser_action)[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // The count comes from the name array, so the action array needs at least as many entries,
        // or getItem throws for the last rows.
        return resources.getStringArray(R.array.rtk_app_file_browser).length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rtk_file_explorer_item, parent, false);
        }

        // The row layout's root must be a TextView, since the view is cast directly.
        TextView textView = (TextView) convertView;
        textView.setText(resources.getStringArray(R.array.rtk_app_file_browser)[position]);
        // Takes the start compound drawable, which the layout must provide; setLevel(position)
        // lets a level-based drawable show a different image for each row.
        Drawable drawable = textView.getCompoundDrawablesRelative()[0];
        drawable.setLevel(position);

        return convertView;
    }
}
