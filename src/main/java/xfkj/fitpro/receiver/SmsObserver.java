/*
 * Watches SMS content changes and forwards the latest inbox message to the band as an "app.mms"
 * push. On each change it ignores raw-table URIs, reads the first inbox row and swaps the sender
 * address for a contact name when one is found. It then sends "sender:body" unless the previous
 * send was too recent. Permission and other query errors are logged, not thrown.
 */
package xfkj.fitpro.receiver;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import xfkj.fitpro.service.NotifyService;
import xfkj.fitpro.utils.NoFastClickUtils;
import xfkj.fitpro.utils.NotifiUtils;

public class SmsObserver extends ContentObserver {
    private final String TAG = "SmsObserver";
    Context context;

    public SmsObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    // 最近一次发送到手环的短信内容
    String lastContent;

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        LogUtils.i(TAG, "=========uri:" + uri + ";selfChange:" + selfChange);
        // 忽略 content://sms/raw 的变化
        if (uri == null) return;
        if (uri.toString().contains("content://sms/raw")) return;

        Cursor cursor = null;
        try {
            // No projection, selection or sort order is given, so the row used is whichever one
            // the provider returns first.
            cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String body = cursor.getString(cursor.getColumnIndex("body"));
                String date = cursor.getString(cursor.getColumnIndex("date"));
                StringBuilder sb = new StringBuilder();
                sb.append("address=" + address);
                sb.append(", body=" + body);
                sb.append(", date=" + date);
                LogUtils.i(TAG, "短信内容:" + sb + ";disSecond:");

                String entity = NotifiUtils.getContactName(Utils.getApp(), address);
                // For example, an unknown sender "5551234" with body "hi" yields "5551234:hi", and
                // a null body gives just "5551234:".
                if (entity == null) entity = address;
                String content = entity + ":" + (body == null ? "" : body);
                if (content != null) {
                    // When isFastClick reports true, the message is dropped and not retried later.
                    if (!NoFastClickUtils.isFastClick()) {
                        LogUtils.i(TAG, "发送短信到手环!");
                        lastContent = content;
                        // The push is skipped when no NotifyService instance exists.
                        if (NotifyService.getInstance() != null)
                            NotifyService.sendNotifyPush("app.mms", content, 0);
                    } else {
                        LogUtils.i(TAG, "短信发送过快!");
                    }
                }
                cursor.close();
            }
        } catch (SecurityException e) {
            Log.e(TAG, "获取短信权限失败", e);
        } catch (Exception e) {
            LogUtils.file(TAG, "获取短信出现异常:" + e.toString());
            e.printStackTrace();
        }
    }
}
