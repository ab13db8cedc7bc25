/*
 * A headless, retained fragment lets the user pick a file with the system chooser and reports the
 * chosen file's path through a PublishSubject that the caller sets beforehand. The caller calls
 * setSubject and then openFileChooser, and the chooser's answer arrives in onActivityResult. A
 * "file" Uri gives its path directly, and a "content" Uri is resolved through FileUtils with
 * several existence-checked fallbacks. Any other scheme is queried through a CursorLoader whose
 * callbacks read the DATA column. Success emits the path and then completes the subject, while
 * cancellation, a null cursor or a loader reset only complete it.
 */
package com.realsil.sdk.support.file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.realsil.sdk.core.RtkCore;
import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.core.utility.FileUtils;
import com.realsil.sdk.support.R;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.Locale;

public final class RxFileFragment extends Fragment {

    /**
     * Doubles as the loader id passed to restartLoader, so the loader and the chooser share this
     * number.
     */
    public static final int REQUEST_CODE_SELECT_FILE = 0x25;
    /**
     * Bundle key under which onActivityResult hands the picked Uri to onCreateLoader.
     */
    public static final String EXTRA_URI = "uri";
    /**
     * Set from RtkCore.VDBG in onCreate; when true, onActivityResult logs extra breakdowns of the
     * picked Uri.
     */
    public boolean debugEnabled = false;
    /**
     * Result of the current pick, emitted by onFileLoadedSuccess; reset to null at the start of
     * each result and on loader reset.
     */
    public String mFilePath;
    /**
     * Set only for schemes other than file/content; an EXTRA_STREAM Uri in the result intent
     * replaces the picked Uri here.
     */
    public Uri mFileStreamUri;
    /**
     * Supplied per request by setSubject; while null, both completion methods just log a warning.
     */
    public PublishSubject<String> subject;
    /**
     * Used only for Uri schemes other than "file" and "content"; the query runs off the main
     * thread and the result comes back to onLoadFinished.
     */
    public LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Args always come from onActivityResult, which stores the picked Uri under EXTRA_URI.
            Uri uri = args.getParcelable(EXTRA_URI);

            final String[] projection = new String[]{
                    OpenableColumns.DISPLAY_NAME,
                    OpenableColumns.SIZE,
                    MediaStore.MediaColumns.DATA
            };

            // Null selection, arguments and sort order query the whole Uri; only the first row is
            // read in onLoadFinished.
            return new CursorLoader(getContext(), uri, projection, null, null, null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // A missing cursor completes the subject with no value.
            if (data == null) {
                onFileLoadedError();
                return;
            }
            // On a fresh cursor this moves to the first row; an empty cursor returns here without
            // calling onNext or onComplete.
            if (!data.moveToNext()) {
                return;
            }

            // Name and size only feed the log; a missing column makes getColumnIndex return -1.
            final String displayName = data.getString(data.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            final int fileSize = data.getInt(data.getColumnIndex(OpenableColumns.SIZE));
            // Providers may omit DATA; -1 leaves filePath null rather than reading a bad column.
            final int columnIndex = data.getColumnIndex(MediaStore.MediaColumns.DATA);
            final String filePath;
            if (columnIndex != -1) {
                filePath = data.getString(columnIndex);
            } else {
                filePath = null;
            }

            // MIME_TYPE is not in the requested projection; a -1 index yields null, and the value
            // only goes to the log.
            int mimeTypeIndex = data.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            String mimeTypeString = mimeTypeIndex != -1 ? data.getString(mimeTypeIndex) : null;
            ZLogger.d( "onLoadFinished: MIME_TYPE=" + mimeTypeString);

            ZLogger.d( "onLoadFinished:" + "fileName=" + displayName
                    + "fileSize=" + fileSize + "filePath=" + filePath + "dataIndex=" + columnIndex);

            // This overwrites the FileUtils guess made in onActivityResult with the provider's
            // DATA value.
            mFilePath = filePath;
            ZLogger.d( "mFilePath= " + mFilePath);

            onFileLoadedSuccess();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // A reset drops both results and ends the subscriber's stream without a value.
            mFilePath = null;
            mFileStreamUri = null;
            onFileLoadedError();
        }
    };

    public PublishSubject<String> getSubject() {
        return subject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's request code is handled; results for other codes pass through
        // untouched.
        switch (requestCode) {
            case REQUEST_CODE_SELECT_FILE:
                // Cancellation completes the subject with no value.
                if (resultCode != Activity.RESULT_OK) {
                    onFileLoadedError();
                    return;
                }
                // Clears the previous pick so a stale path or stream Uri cannot be reported for
                // this one.
                mFilePath = null;
                mFileStreamUri = null;
                Uri fileUri = data.getData();

                // A result with no Uri returns without signalling the subject.
                if (fileUri == null) {
                    return;
                }

                String scheme = fileUri.getScheme();
                ZLogger.v(UriImpl.toSafeString(fileUri));

                // Diagnostics only; nothing here changes the fields.
                if (debugEnabled) {
                    String toast = String.format(
                            ">> %s\n" + "%s\t%s\n" + "%s\t%s\n" + "%s",
                            fileUri.getAuthority(),
                            fileUri.getEncodedAuthority(),
                            fileUri.getHost(),

                            fileUri.getPath(),
                            fileUri.getEncodedPath(),

                            fileUri.getLastPathSegment()
                    );
                    ZLogger.v(toast);

                    // getPort returns -1 when the Uri has no port, so a content Uri logs as
                    // "[content:][//authority:-1]...".
                    String info = String.format(Locale.US, ">>[%s:][//%s:%d][%s][?%s][#%s] ",
                            fileUri.getScheme(),
                            fileUri.getHost(),
                            fileUri.getPort(),
                            fileUri.getPath(),
                            fileUri.getQuery(),
                            fileUri.getFragment());
                    ZLogger.v(info) ;
                }

                // For a file Uri the path component is already a file system path, so success is
                // reported at once.
                if ("file".equals(scheme)) {
                    mFilePath = fileUri.getPath();
                    ZLogger.v( "file: " + mFilePath);
                    onFileLoadedSuccess();
                } else if ("content".equals(scheme)) {
                    // FileUtils is tried first; the fallbacks below run only when it yields an
                    // empty path.
                    mFilePath = FileUtils.getPath(getContext(), fileUri);
                    if (TextUtils.isEmpty(mFilePath)) {
                        // First fallback: treat the last path segment as the path and only log
                        // details if such a file exists.
                        mFilePath = fileUri.getLastPathSegment();
                        File path = new File(mFilePath);
                        if (path.exists()) {
                            String shareInfo = String.format(Locale.US, "> %s\n%s\n%d", path.getPath(), path.getName(), path.length());
                            ZLogger.v(shareInfo);
                        } else {
                            // The condition itself assigns the full Uri path to mFilePath; both
                            // branches then test that value.
                            if (TextUtils.isEmpty(mFilePath = fileUri.getPath())) {
                                mFilePath = fileUri.getPath();
                                path = new File(mFilePath);
                                if (path.exists()) {
                                    String shareInfo = String.format(Locale.US, ">>> %s\n%s\n%d", path.getPath(), path.getName(), path.length());
                                    ZLogger.v(shareInfo);
                                } else {
                                    ZLogger.d(">>>file not exist");
                                }
                            } else {
                                path = new File(mFilePath);
                                if (path.exists()) {
                                    String shareInfo = String.format(Locale.US, ">>>> %s\n%s\n%d", path.getPath(), path.getName(), path.length());
                                    ZLogger.v(shareInfo);
                                } else {
                                    // Third fallback removes every "/file_share" piece, e.g.
                                    // "/file_share/storage/a.bin" becomes "/storage/a.bin".
                                    mFilePath = mFilePath.replace("/file_share", "");
                                    path = new File(mFilePath);
                                    if (path.exists()) {
                                        String shareInfo = String.format(Locale.US, ">>> %s\n%s\n%d", path.getPath(), path.getName(), path.length());
                                        ZLogger.v(shareInfo);
                                    } else {
                                        mFilePath = mFilePath.replace("/file_share", "");
                                    }
                                }
                            }
                        }
                    } else {
                        // Existence only decides what is logged; the path from FileUtils is kept
                        // either way.
                        File path = new File(mFilePath);
                        if (path.exists()) {
                            String shareInfo = String.format(Locale.US, ">> %s\n%s\n%d", path.getPath(), path.getName(), path.length());
                            ZLogger.v(shareInfo);
                        } else {
                            ZLogger.d(">> file not exist");
                        }
                    }

                    ZLogger.v( "mFilePath= " + mFilePath);

                    // The content branch reports success with whatever mFilePath holds, whether or
                    // not a file was found.
                    onFileLoadedSuccess();
                } else {
                    // Other schemes: keep the Uri as the stream source, take a first path from
                    // FileUtils, then let the loader supply the final path.
                    mFileStreamUri = fileUri;
                    mFilePath = FileUtils.getPath(getContext(), fileUri);
                    final Bundle extras = data.getExtras();
                    // An EXTRA_STREAM Uri, when present, takes priority as the stream source.
                    if (extras != null && extras.containsKey(Intent.EXTRA_STREAM)) {
                        mFileStreamUri = extras.getParcelable(Intent.EXTRA_STREAM);
                    }
                    ZLogger.v(UriImpl.toSafeString(mFileStreamUri));

                    // initialize loader
                    Bundle args = new Bundle();
                    args.putParcelable(EXTRA_URI, fileUri);
                    // restartLoader drops any earlier loader with this id, so each pick queries
                    // its own Uri instead of reusing an old cursor.
                    getLoaderManager().restartLoader(REQUEST_CODE_SELECT_FILE, args, loaderCallbacks);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // this method is called only once for this fragment
        setRetainInstance(true);
        debugEnabled = RtkCore.VDBG;
    }

    /**
     * Ends the stream with no value; a PublishSubject ignores events after completion, so each
     * subject serves one pick.
     */
    public void onFileLoadedError() {
        if (subject == null) {
            ZLogger.w("no subject found");
            return;
        } else {
            subject.onComplete();
        }
    }

    /**
     * Emits the path before completing, so a subscriber sees exactly one value followed by
     * completion.
     */
    public void onFileLoadedSuccess() {
        if (subject == null) {
            ZLogger.w("no subject found");
            return;
        }

        ZLogger.v(String.format("onComplete: %s", mFilePath));
        subject.onNext(mFilePath);
        subject.onComplete();
    }

    /**
     * Uses ACTION_GET_CONTENT and discards the boolean result.
     */
    public void openFileChooser(String mimeType2Filter) {
        openFileChooser(Intent.ACTION_GET_CONTENT, mimeType2Filter);
    }

    /**
     * Must be called before openFileChooser, or the result of that pick is only logged as a
     * warning.
     */
    public void setSubject(PublishSubject<String> subject) {
        this.subject = subject;
    }

    /**
     * Returns false only when the fragment has no context; the dialog fallback and a started
     * chooser both return true.
     */
    public boolean openFileChooser(String action, String mimeType2Filter) {
        if (getContext() == null) {
            return false;
        }
        final Intent intent = new Intent(action);
        intent.setType(mimeType2Filter);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        final PackageManager packageManager = getContext().getPackageManager();
        // When no app can handle the intent, a dialog offers file browser entries instead of
        // starting the chooser.
        if (packageManager == null || intent.resolveActivity(packageManager) == null) { // no app available for handling.
            final LayoutInflater layoutInflater = getLayoutInflater();
            // A null parent is used because the dialog supplies the container for this view.
            @SuppressLint("InflateParams") final View view = layoutInflater.inflate(R.layout.rtk_file_explorer_view, null);
            ListView lvFileExplorer = view.findViewById(android.R.id.list);
            lvFileExplorer.setAdapter(new FileExplorerAdapter(getContext()));
            lvFileExplorer.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            // Preselects the first row so OK works without a tap.
            lvFileExplorer.setItemChecked(0, true);

            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.rtk_alert_no_filebrowser_title)
                    .setView(view)
                    .setNegativeButton(R.string.rtk_cancel, (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(R.string.rtk_ok, (dialog, which) -> {
                        // The checked row indexes rtk_app_file_browser_action, so the adapter rows
                        // and that array must list entries in the same order.
                        int position = lvFileExplorer.getCheckedItemPosition();
                        if (position >= 0) {
                            String[] choices = getResources().getStringArray(R.array.rtk_app_file_browser_action);
                            String actionUri = choices[position];
                            // This opens the entry's Uri with startActivity, not for a result, so
                            // nothing from here reaches onActivityResult or the subject.
                            Intent actionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUri));
                            if (actionIntent.resolveActivity(getContext().getPackageManager()) != null) {
                                startActivity(actionIntent);
                            }
                        }
                    })
                    .show();
        } else { // the intent will be handle properly.
            // The picked Uri comes back through onActivityResult under REQUEST_CODE_SELECT_FILE.
            startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
        }
        return true;
    }

}
