/*
 * Shows a map of files, keyed by list position, as a list of check boxes. init resets the static
 * isSelected map to false for keys 0 to size-1. getView reads that map to set each box, and
 * getCheckedFileName returns the first file whose flag is true. Positions are used directly as
 * keys, so both maps need keys 0 to size-1 with no gaps.
 */
package com.telrolin.telrolin_ota;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.HashMap;

public class OTAFileAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private HashMap<Integer, FileInfo> mOTAFileList;
	final private String TAG = "OTAFileAdapter";
	//下标从0开始，对应position，值为true， 表示此项已选中
	public static HashMap<Integer, Boolean> isSelected;
	public OTAFileAdapter(Context context, HashMap<Integer, FileInfo> fileList){
		this.mContext = context;
		this.mOTAFileList = fileList;
		this.mInflater = LayoutInflater.from(mContext);
		init();
		Log.e(TAG, "file size is " + mOTAFileList.size());
	}

	public void init(){
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < mOTAFileList.size(); i++) {
			isSelected.put(i,false);
		}
	}

	@Override
	public int getCount() {
		return mOTAFileList.size();
	}

	@Override
	public Object getItem(int position) {
		return mOTAFileList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox checkBox;

		// A recycled row keeps its CheckBox in the view tag, which avoids another findViewById.
		if(convertView != null){
			checkBox = (CheckBox)convertView.getTag();
		}else{
			convertView = mInflater.inflate(R.layout.listitem_files, null);
			checkBox = (CheckBox)convertView.findViewById(R.id.ota_file_item);
			convertView.setTag(checkBox);
		}

		checkBox.setText(mOTAFileList.get(position).getFileName());
		// Unboxing throws NullPointerException if this position has no entry in isSelected.
		checkBox.setChecked(isSelected.get(position));

		return convertView;
	}

	public String getCheckedFileName(){
		for (int i = 0; i < mOTAFileList.size(); i++) {
			if(isSelected.get(i)){
				return mOTAFileList.get(i).getFileName();
			}
		}
		// Reached when no item is selected. When several items are selected, the lowest position
		// wins.
		return null;
	}

}
