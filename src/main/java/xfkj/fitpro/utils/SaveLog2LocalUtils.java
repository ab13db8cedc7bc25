package xfkj.fitpro.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 保存 log 到本地文件
 */
public class SaveLog2LocalUtils {

    /**
     * 缓存目录
     */
    public static final String CACHE_PATH = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + File.separator;

    /**
     * Default log name.
     */
    private static final String DEFAULT_NAME = "log";

    /**
     * path file storage.
     */
    private static final String DEFAULT_PATH = CACHE_PATH + DEFAULT_NAME;

    public SaveLog2LocalUtils() {

    }

    public static void saveLog(String msg) {
        saveLog(msg, DEFAULT_NAME);
    }

    /**
     * Writes only when Constant.isDeubg is set. fileName is relative to CACHE_PATH, and ".txt" is
     * appended when the file is written.
     */
    public static void saveLog(String msg, String fileName) {
        if (Constant.isDeubg) {
            String path = CACHE_PATH + fileName;
            writeLog(msg, path);
        }
    }

    /**
     * 写入 log 到默认目录
     *
     * @param msg log 信息
     */
    public static void writeLog(String msg) {
        writeLog(msg, DEFAULT_PATH);
    }

    /**
     * 写入 log
     *
     * @param msg  log 信息
     * @param path log 存储路径(不含扩展名)
     */
    public static void writeLog(String msg, String path) {
        writeLog(msg, path, true);
    }

    /**
     * 写入 Log，覆盖原文件内容
     *
     * @param msg log 信息
     */
    public static void writeALive(String msg, String path) {
        // Replaces the whole file contents instead of appending, so the file holds only the latest
        // line.
        writeLog(msg, path, false);
    }

    /**
     * 写入 log
     *
     * @param msg    log 信息
     * @param path   log 存储路径
     * @param append 是否允许在原 log 文件之后继续写入
     */
    public static void writeLog(String msg, String path, boolean append) {
        // Each call adds one line that starts with the local time to the millisecond, in
        // "yyyy-MM-dd HH:mm:ss.SSS" form. Locale.ENGLISH keeps the digits ASCII whatever the
        // device locale is.
        FileIOUtils.writeFileFromString(path + ".txt",
                TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)) +
                        " " + msg + "\n",
                append);
    }
}
