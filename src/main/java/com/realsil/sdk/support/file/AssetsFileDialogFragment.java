/*
 * Shows a dialog that lists the entries of one asset directory whose suffix matches an extension,
 * and reports the tapped entry to a listener. onCreate reads the arguments, then onCreateDialog
 * builds the list view, wires row clicks and fills the adapter from listAssetFiles. The directory
 * comes from fileDir with its last path segment dropped, so fileDir is treated like a file path. A
 * tap cancels the dialog before the listener receives the chosen AssetsFile.
 */
package com.realsil.sdk.support.file;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.utility.FileUtils;
import com.realsil.sdk.support.R;

import java.io.IOException;
import java.util.ArrayList;

public final class AssetsFileDialogFragment extends DialogFragment {
    public static final String TAG = "AssetsFileDialogFragment";

    public static final String EXTRA_KEY_FILE_DIR = "fileDir";
    public static final String EXTRA_KEY_FILE_EXTENSION = "fileExtension";

    /**
     * Read from EXTRA_KEY_FILE_DIR in onCreate; it stays null when no arguments were set, and
     * listAssetFiles then lists the asset root.
     */
    public String fileDir;

    /**
     * Compared with equals against each entry's suffix, so matching is case-sensitive, and a null
     * value matches nothing.
     */
    public String fileExtension;

    /**
     * Created again in each onCreateDialog; the click lambda reads this field, so it must be
     * assigned before any row can be tapped.
     */
    public FileInfoAdapter adapter;

    public OnFileSelectedListener listener;

    public AssetsFileDialogFragment() {
        new Handler();
    }

    /**
     * Sets an empty argument Bundle, so onCreate leaves fileDir and fileExtension null and the
     * asset root is listed with no entry matching.
     */
    public static AssetsFileDialogFragment getInstance() {
        AssetsFileDialogFragment f = new AssetsFileDialogFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            fileDir = args.getString(EXTRA_KEY_FILE_DIR);
            fileExtension = args.getString(EXTRA_KEY_FILE_EXTENSION);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.rtksdk_title_select_file);

        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.rtksdk_fragment_select_file, null);

        ListView listView = view.findViewById(android.R.id.list);
        listView.setEmptyView(view.findViewById(android.R.id.empty));

        adapter = new FileInfoAdapter(getActivity());
        listView.setAdapter(adapter);
        AlertDialog dialog = builder.setView(view).create();
        // The listener must be set through getInstance(Bundle, listener); the no-arg
        // getInstance leaves it null, and a tap then only closes the dialog.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            // getFileInfo indexes the list directly; the null check only skips slots that hold
            // null.
            AssetsFile fileInfo = adapter.getFileInfo(position);
            if (fileInfo == null) {
                return;
            }
            dialog.cancel();
            if (listener != null) {
                listener.onItemClicked(position, fileInfo);
            }
        });
        // May be null when there is no AssetManager, the directory has no entries or listing
        // throws; the adapter's getCount treats a null list as empty, so the empty view shows.
        ArrayList<AssetsFile> list = listAssetFiles(fileDir, fileExtension);
        adapter.setFile(list);
        return dialog;
    }

    /**
     * A null args leaves the fragment without arguments, so onCreate reads nothing and both fields
     * stay null; the listener is kept on the instance, not in the Bundle.
     */
    public static AssetsFileDialogFragment getInstance(Bundle args, OnFileSelectedListener listener) {
        AssetsFileDialogFragment f = new AssetsFileDialogFragment();
        if (args != null) {
            f.setArguments(args);
        }
        f.listener = listener;
        return f;
    }

    /**
     * Returns matching entries as AssetsFile objects, an empty list when entries exist but none
     * match, and null when the directory is empty or listing fails.
     */
    public final ArrayList<AssetsFile> listAssetFiles(String path, String extension) {
        AssetManager assManager = getResources().getAssets();
        if (assManager == null) {
            ZLogger.w("assetManager not supported");
            return null;
        }

        // Keeps everything before the last slash: "fw/app/img.bin" becomes "fw/app", while
        // "img.bin" (no slash) and "/img.bin" (slash at index 0) both become "", the asset root.
        if (!TextUtils.isEmpty(path)) {
            int diff = path.lastIndexOf("/");
            if (diff != -1 && diff != 0) {
                path = path.substring(0, diff);
            } else {
                path = "";
            }
        } else {
            path = "";
        }

        if (path == null) {
            ZLogger.w("path is null");
            return null;
        }

        ZLogger.v("path=" + path);

        try {
            ArrayList<AssetsFile> list = new ArrayList<>();

            // AssetManager.list returns names relative to path, so each AssetsFile stores the
            // directory and the name separately.
            String[] files = assManager.list(path);
            if (files != null && files.length > 0) {
                for (String fileName : files) {
                    String suffix = FileUtils.getSuffix(fileName);
                    if (suffix != null && suffix.equals(extension)) {
                        list.add(new AssetsFile(path, fileName));
                    }
                }
            } else {
                ZLogger.d("no asset file found");
                return null;
            }

            return list;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Holds the trimmed asset directory and one entry name listed from it by listAssetFiles.
     */
    public class AssetsFile {
        public String path;
        public String name;

        public AssetsFile(String path, String name) {
            this.path = path;
            this.name = name;
        }
    }

    public interface OnFileSelectedListener {
        void onItemClicked(int position, AssetsFile fileInfo);
    }

    /**
     * setFile replaces the list reference instead of copying it, and getCount returns 0 when that
     * reference is null.
     */
    public class FileInfoAdapter extends BaseAdapter {
        public Context context;

        public ArrayList<AssetsFile> files;

        public FileInfoAdapter(Context context) {
            this.context = context;
            this.files = new ArrayList<AssetsFile>();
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

        @Override
        public Object getItem(int position) {
            // An out-of-range position throws IndexOutOfBoundsException from ArrayList; there is
            // no bounds check here.
            return files.get(position);
        }

        public AssetsFile getFileInfo(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through the view tag: a newly inflated row stores its holder with
            // setTag, and a recycled row reads it back.
            com.realsil.sdk.support.file.FileInfoAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.rtksdk_file_item, null);
                holder = new com.realsil.sdk.support.file.FileInfoAdapter.ViewHolder();
                holder.fileName = convertView.findViewById(R.id.file_name);
                holder.fileSize = convertView.findViewById(R.id.file_size);
                convertView.setTag(holder);
            } else {
                holder = (com.realsil.sdk.support.file.FileInfoAdapter.ViewHolder) convertView.getTag();
            }

            AssetsFile file = files.get(position);
            if (file != null) {
                // Only the name is written for a present entry; the size text is set only in the
                // null branch.
                holder.fileName.setText(file.name);
            } else {
                holder.fileName.setText("NA");
                holder.fileSize.setText("NA");
            }

            return convertView;
        }

        public void setFile(ArrayList<AssetsFile> files) {
            this.files = files;
            notifyDataSetChanged();
        }

        public class ViewHolder {
        }
    }
}
