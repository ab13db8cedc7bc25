/*
 * Shows a dialog listing regular files from the folder that FileUtils.getSaveFolder returns for
 * fileDir, optionally filtered by extension, and passes the tapped File to a listener. onCreate
 * reads the arguments, and onCreateDialog builds the list and calls refreshFileList, which fills a
 * FileInfoAdapter. Selecting a row cancels the dialog and then calls the listener given through
 * getInstance(Bundle, listener), if any.
 */
package com.realsil.sdk.support.file;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.utility.FileUtils;
import com.realsil.sdk.support.R;

import java.io.File;

public final class FileDialogFragment extends DialogFragment {
    public static final String TAG = "FileDialogFragment";

    public static final String EXTRA_KEY_FILE_DIR = "fileDir";
    public static final String EXTRA_KEY_FILE_EXTENSION = "fileExtension";

    public String fileDir;

    public String fileExtension;

    public FileInfoAdapter adapter;

    public OnFileSelectedListener listener;

    public FileDialogFragment() {
        new Handler();
    }

    /**
     * Leaves fileDir and fileExtension null: getSaveFolder receives null and no extension filter
     * applies.
     */
    public static FileDialogFragment getInstance() {
        FileDialogFragment f = new FileDialogFragment();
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

        listView.setOnItemClickListener((parent, view1, position, id) -> {
            File fileInfo = adapter.getFileInfo(position);
            if (fileInfo == null) {
                return;
            }
            dialog.cancel();
            if (listener != null) {
                listener.onItemClicked(position, fileInfo);
            }
        });
        refreshFileList();
        return dialog;
    }

    /**
     * A null args leaves the fragment without arguments; the listener is kept on the instance, not
     * in the Bundle.
     */
    public static FileDialogFragment getInstance(Bundle args, OnFileSelectedListener listener) {
        FileDialogFragment f = new FileDialogFragment();
        if (args != null) {
            f.setArguments(args);
        }
        f.listener = listener;
        return f;
    }

    /**
     * Needs the adapter created in onCreateDialog, so calling it earlier throws
     * NullPointerException. It clears old rows first, so another call rebuilds the list instead of
     * appending to it.
     */
    public final void refreshFileList() {
        adapter.clear();
        File downloadDir = FileUtils.getSaveFolder(fileDir);
        String dirPath = downloadDir.getPath();
        File[] files = downloadDir.listFiles();
        // listFiles returns null when the folder is missing or unreadable; that case and an empty
        // folder both leave the list empty.
        if (files == null || files.length == 0) {
            ZLogger.w("no file in the dir: " + dirPath);
            return;
        }

        for (File file : files) {
            if (file.isFile()) {
                File f = (File) file;

                // A null or empty extension keeps every regular file.
                if (!TextUtils.isEmpty(fileExtension)) {
                    String suffix = FileUtils.getSuffix(f);
                    // Case is ignored through toUpperCase: with "bin", "A.BIN" passes and "a.txt"
                    // is skipped, while a file whose suffix is null is kept.
                    if (suffix != null && !fileExtension.toUpperCase().equals(suffix.toUpperCase())) {
                        continue;
                    }
                }
                // addFileInfo ignores a File equal to one already added.
                adapter.addFileInfo(f);
            }
        }

        // Notifies once after the loop, so the list redraws once per refresh.
        adapter.notifyDataSetChanged();
    }

    public interface OnFileSelectedListener {
        void onItemClicked(int position, File fileInfo);
    }
}
