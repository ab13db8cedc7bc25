/*
 * Uploads avatar and feedback files to Qiniu cloud storage through one shared HTTPS upload
 * manager. Each upload builds a fresh object key under a fixed prefix. The caller supplies the
 * upload token, the completion handler and the options.
 */
package xfkj.fitpro.utils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.Random;

public class QiLiuYunUtils {
    /**
     * Created once when the class loads and shared by both upload methods.
     */
    static UploadManager mUploadManager = new UploadManager(new Configuration.Builder()
            .useHttps(true)
            .build());

    public static String getAvatarKey(){
        // The key is the Base64 of the current milliseconds written as decimal text, plus a random
        // number. For example, 1000 ms and a roll of 42 give "user/avatar/MTAwMA==42".
        String key = new String(EncodeUtils.base64Encode(TimeUtils.getNowMills() + ""));
        Random random = new Random();
        // The number is 0 to 9999 with no zero padding, so the suffix length varies.
        key += random.nextInt(10000);
        return "user/avatar/" + key;
    }

    public static String getAdviceKey(){
        String key = new String(EncodeUtils.base64Encode(TimeUtils.getNowMills() + ""));
        Random random = new Random();
        key += random.nextInt(10000);
        return "user/advice/" + key;
    }

    public static void uploadAvatarFile(File data, String token, UpCompletionHandler handler, UploadOptions option){
        // The generated key becomes the object name; put's third argument is the upload token.
        mUploadManager.put(data, getAvatarKey(), token, handler, option);
    }

    public static void uploadAdviceFile(File data, String token, UpCompletionHandler handler, UploadOptions option){
        // Uses the same key scheme as avatars under the advice prefix, with a new key built on
        // every call.
        mUploadManager.put(data, getAdviceKey(), token, handler, option);
    }
}
