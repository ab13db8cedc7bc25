/*
 * Lets the user pick a file through a system chooser and turns the result into a file path and,
 * where available, a stream Uri for subclasses. openFileChooser starts the pick request;
 * onActivityResult finishes directly for file and content Uris, and for other schemes restarts a
 * cursor loader whose onLoadFinished sets mFilePath. Subclasses learn the outcome through
 * onFileLoadedSuccess or onFileLoadedError and then read mFilePath and mFileStreamUri. Both fields
 * are written in onSaveInstanceState and restored in onCreate, so they survive activity
 * recreation.
 */
package com.realsil.sdk.support.file;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.utility.FileUtils;
import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseActivity;

public abstract class BaseFileExplorerActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Serves both as the activity request code and as the loader id.
     */
    public static final int REQUEST_CODE_SELECT_FILE = 0x25;

    public static final String DATA_FILE_PATH = "file_path";
    public static final String DATA_FILE_STREAM = "file_stream";

    public static final String EXTRA_URI = "uri";

    /**
     * Set for content and other non-file schemes and left null for file Uris; the EXTRA_STREAM
     * extra replaces it when present.
     */
    public Uri mFileStreamUri;
    /**
     * Can be null even on success, because FileUtils.getPath or the cursor's data column may
     * supply no path.
     */
    public String mFilePath;

    /**
     * Called only after mFilePath and mFileStreamUri have been updated for the current pick.
     */
    public abstract void onFileLoadedSuccess();

    /**
     * Called when the chooser result is not RESULT_OK or the loader delivers a null cursor.
     */
    public abstract void onFileLoadedError();

    public void openFileChooser(String mime) {
        // Defaults to ACTION_GET_CONTENT with the given MIME type.
        openFileChooser(Intent.ACTION_GET_CONTENT, mime);
    }

    public void openFileChooser(String action, String mime) {
        Intent pickIntent = new Intent(action);
        pickIntent.setType(mime);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);

        // resolveActivity returns null when no installed app handles the intent, which routes to
        // the fallback dialog instead of starting an activity that cannot be resolved.
        if (pickIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickIntent, REQUEST_CODE_SELECT_FILE);
        } else {
            // Dialog alerting the user and directing them to download a file browser app
            LayoutInflater inflater = getLayoutInflater();
            View listView = inflater.inflate(R.layout.rtk_file_explorer_view, null);
            ListView list = listView.findViewById(android.R.id.list);
            // FileExplorerAdapter shows names from one string array, while the OK handler indexes
            // a second, parallel array of Uris by the same position, so the arrays must share
            // order and length.
            list.setAdapter(new FileExplorerAdapter(this));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Preselects the first entry, so OK works without a tap.
            list.setItemChecked(0, true);

            new AlertDialog.Builder(this)
                    .setTitle(R.string.rtk_alert_no_filebrowser_title)
                    .setView(listView)
                    .setNegativeButton(R.string.rtk_cancel, (DialogInterface dialog, int which) -> dialog.dismiss())
                    .setPositiveButton(R.string.rtk_ok, (DialogInterface dialog, int which) -> {
                        int idx = list.getCheckedItemPosition();
                        // getCheckedItemPosition returns -1 when nothing is checked; OK then only
                        // closes the dialog.
                        if (idx >= 0) {
                            String rawUri = getResources().getStringArray(R.array.rtk_app_file_browser_action)[idx];
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(rawUri));
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                showShortToast(R.string.rtk_alert_no_download_view_find_please_download_one);
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SELECT_FILE) {
            // Cancelled and failed picks both end here with onFileLoadedError.
            if (resultCode != RESULT_OK) {
                onFileLoadedError();
                return;
            }

            // Both results are cleared first so values from an earlier pick never carry over into
            // this one.
            mFilePath = null;
            mFileStreamUri = null;
            Uri uri = data.getData();
            String scheme = uri.getScheme();
            ZLogger.d(describeUri(uri));
            ZLogger.d("scheme=" + scheme);
            // A file Uri already carries a filesystem path, so no query is needed.
            if ("file".equals(scheme)) {
                mFilePath = uri.getPath();
                ZLogger.d("mFilePath= " + mFilePath);
                onFileLoadedSuccess();
                return;
            } else if ("content".equals(scheme)) {
                // For content Uris the path comes from FileUtils.getPath and may be null; the
                // stream Uri is kept so the content can still be read.
                mFileStreamUri = uri;
                mFilePath = FileUtils.getPath(this, uri);
                ZLogger.d("mFilePath= " + mFilePath);
                onFileLoadedSuccess();
                return;
            }

            // other schemes are resolved through the loader
            mFileStreamUri = uri;
            // This path is provisional: onLoadFinished overwrites it with the cursor's data
            // column.
            mFilePath = FileUtils.getPath(this, uri);

            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey(Intent.EXTRA_STREAM)) {
                // the stream may be returned as "android.intent.extra.STREAM"
                mFileStreamUri = extras.getParcelable(Intent.EXTRA_STREAM);
            }
            ZLogger.d(describeUri(mFileStreamUri));
            Bundle args = new Bundle();
            args.putParcelable(EXTRA_URI, uri);
            // restartLoader drops any earlier load with the same id, so each pick queries its own
            // Uri; the result arrives in onLoadFinished.
            getSupportLoaderManager().restartLoader(REQUEST_CODE_SELECT_FILE, args, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mFilePath = savedInstanceState.getString(DATA_FILE_PATH);
            mFileStreamUri = (Uri) savedInstanceState.getParcelable(DATA_FILE_STREAM);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = args.getParcelable(EXTRA_URI);
        // Queries display name, size and the "_data" column; only the last can supply a filesystem
        // path.
        return new CursorLoader(this, uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.DATA}, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data == null) {
            onFileLoadedError();
            return;
        }
        // Only the first row is read; an empty cursor triggers neither callback.
        if (data.moveToNext()) {
            String fileName = data.getString(data.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            // Size is read as an int and is only logged.
            int fileSize = data.getInt(data.getColumnIndex(OpenableColumns.SIZE));
            //path is very important, but use string "_data" column
            int index = data.getColumnIndex(MediaStore.MediaColumns.DATA);
            String filePath = null;
            if (index != -1) {
                filePath = data.getString(index);
            }
            int mimeIndex = data.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            // The MIME type is only logged; it is null when the cursor has no such column.
            String mime = mimeIndex != -1 ? data.getString(mimeIndex) : null;
            ZLogger.d("onLoadFinished: MIME_TYPE=" + mime);
            ZLogger.d("onLoadFinished:fileName=" + fileName + "fileSize=" + fileSize + "filePath=" + filePath + "dataIndex=" + index);

            // Replaces the provisional path from FileUtils.getPath, and becomes null when the data
            // column is absent.
            mFilePath = filePath;
            ZLogger.d("mFilePath= " + mFilePath);
            onFileLoadedSuccess();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // No reference to the cursor is kept, so there is nothing to release here.
    }

    /**
     * Create a textual representation of a Uri for logging, masking address-like parts.
     */
    public final String describeUri(Uri uri) {
        // Masks addresses for tel, sip, sms, smsto and mailto: "tel:123-456" gives "tel:xxx-xxx",
        // keeping only '-', '@' and '.'. For http, https and ftp only the host and a port other
        // than -1 survive, followed by "/...". Any other scheme is printed whole, and a null
        // scheme prints only the scheme-specific part.
        String scheme = uri.getScheme();
        String data = uri.getSchemeSpecificPart();
        StringBuilder sb = new StringBuilder(64);
        if (scheme != null) {
            if (scheme.equalsIgnoreCase("tel") || scheme
                    .equalsIgnoreCase("sip") || scheme.equalsIgnoreCase("sms") || scheme
                    .equalsIgnoreCase("smsto") || scheme.equalsIgnoreCase("mailto")) {
                sb.append(scheme).append(':');

                // Mask the address part of the Uri
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        char c = data.charAt(i);
                        if (c == '-' || c == '@' || c == '.') {
                            // Don't mask the separators
                            sb.append(c);
                        } else {
                            sb.append('x');
                        }
                    }
                }
                return sb.toString();
            } else if (scheme.equalsIgnoreCase("http") || scheme
                    .equalsIgnoreCase("https") || scheme.equalsIgnoreCase("ftp")) {
                // For network Uri's, extract the hostname only
                data = "//" + (uri.getHost() != null ? uri.getHost()
                        : "") + (uri.getPort() != -1 ? ":" + uri.getPort() : "") + "/...";
            }
        }

        // Append the scheme + scheme specific part (or an empty string)
        sb = new StringBuilder(64);
        // The masking branch has already returned, so this builder holds either the full Uri text
        // or the network form built into data.
        if (scheme != null) {
            sb.append(scheme).append(':');
        }

        if (data != null) {
            sb.append(data);
        }
        return sb.toString();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Null values are stored as they are, and onCreate restores them as null.
        outState.putString(DATA_FILE_PATH, mFilePath);
        outState.putParcelable(DATA_FILE_STREAM, mFileStreamUri);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
