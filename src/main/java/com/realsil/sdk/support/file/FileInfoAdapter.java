/*
 * Backs a ListView with a list of File objects, showing each file's name and size in bytes.
 * addFileInfo fills the list and skips Files equal to ones already present, and clear empties it;
 * callers call notifyDataSetChanged themselves after such changes. Views are recycled through a
 * ViewHolder kept as the row's tag.
 */
package com.realsil.sdk.support.file;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.realsil.sdk.support.R;

import java.io.File;
import java.util.ArrayList;

public final class FileInfoAdapter extends BaseAdapter {
    public Context context;

    public ArrayList<File> files;

    public FileInfoAdapter(Context context) {
        this.context = context;
        this.files = new ArrayList<File>();
    }

    public void addFileInfo(File file) {
        // File.equals compares abstract paths, so a path added twice appears once; contains makes
        // each add linear in the list size.
        if (!files.contains(file)) {
            files.add(file);
        }
    }

    public void clear() {
        files.clear();
    }

    @Override
    public int getCount() {
        if (files != null) {
            return files.size();
        }

        return 0;
    }

    public File getFileInfo(int position) {
        // An invalid position throws IndexOutOfBoundsException from ArrayList.
        return files.get(position);
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.rtksdk_file_item, null);
            holder = new ViewHolder();
            holder.fileName = convertView.findViewById(R.id.file_name);
            holder.fileSize = convertView.findViewById(R.id.file_size);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was first inflated, so the
            // lookups by id run once per row.
            holder = (ViewHolder) convertView.getTag();
        }

        File file = files.get(position);

        if (file != null) {
            holder.fileName.setText(file.getName());
            // File.length() gives the size in bytes as a raw number, for example "2048", and 0
            // when the file does not exist.
            holder.fileSize.setText(String.valueOf(file.length()));
        } else {
            holder.fileName.setText("NA");
            holder.fileSize.setText("NA");
        }

        return convertView;
    }

    /**
     * Holds the two TextViews found by id once per new row, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView fileName;
        public TextView fileSize;
    }
}
