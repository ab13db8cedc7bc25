/*
 * Turns each file into a content Uri and sends them all together through the system share chooser,
 * granting read access to the app that receives them.
 */
package xfkj.fitpro.utils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;

/**
 * 分享文件：通过系统的分享面板把文件发给其它应用
 */
public class ShareUtils {

    public static void shareFile(List<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(UriUtils.file2Uri(file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The wildcard type lets any app that accepts files offer itself, whatever mix of files is
        // shared.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ActivityUtils.startActivity(Intent.createChooser(intent, StringUtils.getString(R.string.share)));
    }
}
