/*
 * Static file helpers for an Android app. They check whether files exist, create a working
 * directory with a fallback location, and open a file in another app through a view intent. They
 * also delete the files inside a directory, read text or bytes from a File or a content Uri,
 * append text records, and copy a content Uri into a file. Most methods catch exceptions and
 * return null or an empty string instead of throwing, and streams are closed through
 * CloseUtils.closeIO in finally blocks.
 */
package com.brabevan.omtoolbox.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

/**
 * 文件操作工具
 */
public class FileUtils {

    /**
     * 判断文件是否存在
     *
     * @param file 文件
     */
    public static boolean isFileExists(final File file) {
        // This overload only checks existence, so a directory also counts as true; the String
        // overload below additionally requires a regular file.
        return file != null && file.exists();
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return {@code true}: 存在且为文件<br>{@code false}: 不存在或不是文件
     */
    public static boolean isFileExists(final String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }


    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(final String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;
        return new File(filePath);
    }


    /**
     * 在外部存储根目录下创建目录，失败时改用应用的外部文件目录
     *
     * @param dir 目录名
     * @return 目录的绝对路径
     */
    public static String createTmpDir(Context context, String dir) {
        // The external storage root is tried first, e.g. dir "logs" gives "<root>/logs"; if that
        // cannot be created, the app's own external files directory for dir is used, and a
        // RuntimeException is thrown only when both attempts fail.
        String modelFilesDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + dir;
        LogUtils.i("lq", "createTmpDir:" + modelFilesDirPath);
        if (!makeDir(modelFilesDirPath)) {
            modelFilesDirPath = context.getExternalFilesDir(dir).getAbsolutePath();
            LogUtils.i("lq", "createTmpDir2:" + modelFilesDirPath);
            if (!makeDir(modelFilesDirPath)) {
                throw new RuntimeException("create model resources dir failed :" + modelFilesDirPath);
            }
        }
        return modelFilesDirPath;
    }


    /**
     * Returns true when the path already exists or when mkdirs creates it together with any
     * missing parent directories.
     */
    public static boolean makeDir(String path) {
        boolean success = false;
        File folder = new File(path);
        if (!folder.exists()) {
            success = folder.mkdirs();
        } else {
            success = true;
        }
        return success;
    }

    /**
     * Only builds the File object; nothing is created on disk, and null is returned when either
     * part is empty.
     */
    public static File createTmpFile(String tmpDir, String fileName) {
        if (TextUtils.isEmpty(tmpDir) || TextUtils.isEmpty(fileName))
            return null;
        return new File(tmpDir, fileName);
    }


    public static void openFile(Context mContext, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when the context is not an Activity, such as an application or
        // service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //Intent.FLAG_ACTIVITY_NEW_TASK 是加到service or Broadcast Receiver里使用

        Uri uriForFile;
        //适配7.0
        if (Build.VERSION.SDK_INT >= 24) {
            //临时赋予访问应用权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uriForFile = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        } else {
            uriForFile = Uri.fromFile(file);
        }

        // 根据文件扩展名获取MIME类型
        String extension = MimeTypeMap.getFileExtensionFromUrl(uriForFile.toString());

        // An extension with no known MIME type leaves mimeType null, and the intent is then sent
        // with no type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        intent.setDataAndType(uriForFile, mimeType);

        mContext.startActivity(intent);
    }


    public static void deleteFile(File file) {
        // Only regular files directly inside the directory are removed; subdirectories, their
        // contents and the directory itself stay, and a non-directory argument is left untouched.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) return;
            for (File f : files) {
                if (f.isFile()) f.delete(); //删除所有文件
            }
        }
    }


    /**
     * 读取文本文件的内容
     *
     * @param file 文件
     */
    public static String readTxtFile(File file) {
        // Lines are read in the platform default charset and each is re-joined with "\n", so
        // "\r\n" endings become "\n" and non-empty output always ends with a newline; on an
        // exception, whatever was read so far (or "") is returned.
        String content = "";   //文件内容字符串
        try {
            InputStream instream = new FileInputStream(file);  //打开文件
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String readstring = "";
            while ((readstring = buffreader.readLine()) != null) {
                content += readstring + "\n"; //分行读取
            }
            instream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static void writeTextToFile(String tmpDir, String fileName, String record) {
        // The file's directory must already exist; "rw" mode creates a missing file but not
        // missing directories.
        File file = createTmpFile(tmpDir, fileName);
        if (file != null) {
            RandomAccessFile raf = null;
            try {
                //设置追加写
                raf = new RandomAccessFile(file, "rw");
                //打开文件后，文件指针默认指向头部，seek移动指针到尾部
                raf.seek(raf.length());
                // Each record is written as UTF-8 with a trailing "\r\n" at the current end of the
                // file, so repeated calls append one line each.
                raf.write((record + "\r\n").getBytes("utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CloseUtils.closeIO(raf);
            }
        }
    }


    /**
     * 读取文件到字节数组中
     *
     * @param file 文件
     * @return 字节数组
     */
    public static byte[] readFile2Bytes(final String file) {
        if (TextUtils.isEmpty(file)) return null;
        return readFile2Bytes(new File(file));
    }

    /**
     * 读取文件到字节数组中
     *
     * @param file 文件
     * @return 字节数组
     */
    public static byte[] readFile2Bytes(final File file) {
        if (file == null || !file.exists()) return null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The result array is sized from available(), which for a local file is its byte
            // count; chunks of up to 1024 bytes are copied in at a growing offset, e.g. 2500 bytes
            // arrive as 1024, 1024 and 452.
            byte[] bytes = new byte[fis.available()];
            byte[] b = new byte[1024];
            int offset = 0;
            int len;
            while ((len = fis.read(b, 0, 1024)) != -1) {
                System.arraycopy(b, 0, bytes, offset, len);
                offset += len;
            }
            return bytes;
        } catch (Exception e) {
            return null;
        } finally {
            CloseUtils.closeIO(fis);
        }
    }


    /**
     * 读取Uri指向的内容到字节数组中
     *
     * @param ctx 上下文
     * @param uri 内容Uri
     * @return 字节数组
     */
    public static byte[] readFile2Bytes(final Context ctx, final Uri uri) {
        if (uri == null) return null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            // The content size is not known in advance, so bytes are collected in a growing
            // ByteArrayOutputStream; any failure, including an unopenable Uri, returns null.
            inputStream = ctx.getContentResolver().openInputStream(uri);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            while ((len = inputStream.read(b)) != -1) {
                byteArrayOutputStream.write(b, 0, len);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            CloseUtils.closeIO(inputStream);
            CloseUtils.closeIO(byteArrayOutputStream);
        }
    }


    /**
     * Copies the content behind a Uri into fileDir/fileName, replacing any existing file, and
     * returns that file or null on any error.
     */
    public static File inputStream2File(final Context ctx,
            final Uri uri, String fileDir, String fileName) {
        if (uri == null) return null;
        InputStream is = null;
        FileOutputStream os = null;
        try {
            is = ctx.getContentResolver().openInputStream(uri);
            File dir = new File(fileDir);
            if (!dir.exists()) {// 判断文件目录是否存在
                // mkdir creates only the last path level, so fileDir's parent must already exist.
                dir.mkdir();
            }
            File file = new File(fileDir, fileName);
            if (file.exists()) file.delete();

            os = new FileOutputStream(file);
            int bytesRead = 0;
            byte[] buffer = new byte[1024];
            while ((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            CloseUtils.closeIO(is);
            CloseUtils.closeIO(os);
        }
    }

}
