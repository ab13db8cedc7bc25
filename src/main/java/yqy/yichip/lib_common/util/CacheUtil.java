/*
 * Creates a .txt or .bmp file under a directory, then appends timestamped log lines or plain text
 * to it, or overwrites it with raw bytes. createCacheFile must run first because it sets
 * cacheFile, and every save method silently does nothing while that file does not exist.
 * createCacheFile uses its own arguments rather than the constructor's fields, and it never sets
 * the isCreated flag, which changes only through setCreated.
 */
package yqy.yichip.lib_common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * 缓存文件工具类
 */
public class CacheUtil {

    private static final String TAG = "CacheUtil";

    //缓存日志文件
    public static final int CACHE_FILE_EXTENSION_TXT = 1;
    //缓存数据文件，图片文件为BMP格式
    public static final int CACHE_FILE_EXTENSION_BMP = 2;

    //缓存文件目录
    private String cacheFileDir;
    //缓存文件名
    private String cacheFileName;
    //缓存文件
    private File cacheFile;
    //标记是否创建成功
    private boolean isCreated;

    public CacheUtil(){

    }

    public CacheUtil(String cacheFileDir,String cacheFileName) {
        this.cacheFileDir = cacheFileDir;
        this.cacheFileName = cacheFileName;
    }

    /**
     * 创建缓存文件
     * @param cacheFileDir 缓存文件目录名
     * @param cacheFileName 缓存文件名
     * @param extension 扩展
     * @return 是否创建成功
     */
    public boolean createCacheFile(String cacheFileDir, String cacheFileName, int extension){
        if (!FileUtil.createOrExistsDir(cacheFileDir)) {
            return false;
        }
        // The directory and name are joined with no separator, so the directory must end with one:
        // "/sdcard/log/" + "run" + ".txt" gives "/sdcard/log/run.txt", while any other extension
        // value adds no suffix.
        String cacheFilePath = cacheFileDir + cacheFileName;
        if (extension == CACHE_FILE_EXTENSION_TXT) {
            cacheFilePath += ".txt";
        } else if(extension == CACHE_FILE_EXTENSION_BMP) {
            cacheFilePath += ".bmp";
        }
        // cacheFile is assigned before creation is attempted, so it is set even when this returns
        // false.
        cacheFile = new File(cacheFilePath);
        return FileUtil.createOrExistsFile(cacheFile);
    }

    //是否创建成功
    public boolean isCreated() {
        return isCreated;
    }

    public void setCreated(boolean created) {
        isCreated = created;
    }

    public void saveLog(String log){
        if(FileUtil.isFileExists(cacheFile)) {
            FileOutputStream fos = null;
            OutputStreamWriter osw = null;
            try {
                // Append mode keeps earlier log lines; each line is written in GBK and prefixed
                // with an HH:mm:ss.SSS time, for example "14:03:07.215: connected".
                fos = new FileOutputStream(cacheFile, true);
                osw = new OutputStreamWriter(fos, Charset.forName("gbk"));
                osw.write(TimeUtil.curTimeToFormatNoYearMills() + ": " + log);
                osw.write("\n");
                osw.flush();
                osw.close();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveData(String data){
        if(FileUtil.isFileExists(cacheFile)){
            FileWriter writer= null;
            try {
                // FileWriter appends using the platform default charset, unlike saveLog's GBK, and
                // adds no timestamp.
                writer = new FileWriter(cacheFile,true);
                writer.append(data);
                writer.append("\n");
                writer.flush();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveByteData(byte[] data){
        if(FileUtil.isFileExists(cacheFile)){
            FileOutputStream writer= null;
            try {
                // No append flag is passed, so each call replaces the whole file, which suits
                // writing one complete BMP image.
                writer = new FileOutputStream(cacheFile);
                writer.write(data,0,data.length);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
