/*
 * Listens to phone call state and pushes each change to the band under the
 * "com.android.incallui_deldel" package name. The state is mapped to a code (idle 0, ringing 1,
 * off-hook 2). The number is replaced by a contact's display name when exactly one contact
 * matches. The push is sent only when the state is known and there is a name or number to show.
 */
package xfkj.fitpro.service;

import android.Manifest;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;

import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.utils.MySPUtils;

public class CallService extends PhoneStateListener{
    private final String TAG = "CallService";

    int lastComeState = -1;

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // Stays -1 for any state other than the three handled ones, which blocks the push below.
        int t_call = -1;
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:              // 空闲状态 VALUE = 0
                t_call = 0;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:         // 摘机状态，至少有个电话活动。该状态的话通常是有来电话或者去电电话时，VALUE = 2
                t_call = 2;
                lastComeState = TelephonyManager.CALL_STATE_OFFHOOK;
                break;
            case TelephonyManager.CALL_STATE_RINGING:         // 等待接电话 VALUE = 1
                t_call = 1;
                lastComeState = TelephonyManager.CALL_STATE_RINGING;
                break;
            default:
                lastComeState = -1;
                break;
        }

        // 名称/号码
        String fixTxt = incomingNumber;
        String name = queryNameByNum(incomingNumber);
        if (!StringUtils.isEmpty(name)) fixTxt = name;
        // An idle event with an empty number, for example, sends nothing because fixTxt is empty.
        if (t_call >= 0 && !StringUtils.isEmpty(fixTxt)) {
            String sendTxt = fixTxt;
            // With voice playback the text becomes "name/number", or "/number" when there is no
            // non-blank name, e.g. "/5551234".
            if (MySPUtils.isSurpportVoicePlay()) {
                if (!StringUtils.isTrimEmpty(name)) {
                    sendTxt = name;
                } else {
                    sendTxt = "";
                }
                sendTxt += "/" + incomingNumber;
            }
            NotifyService.sendNotifyPush("com.android.incallui_deldel", sendTxt.trim(), t_call);
            Log.i(TAG, "发送通话状态");
        }

        MyApplication.Logdebug(TAG, "电话监听收到--ID : 内容：" + fixTxt + "--包名：" + "com.android.incallui_deldel" + "--号码--" + incomingNumber + "---t_call---" + t_call);
    }

    public String queryNameByNum(String incomingNumber) {
        boolean hasPhoneBook = false;
        try {
            hasPhoneBook = PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS);
            if (!hasPhoneBook || StringUtils.isEmpty(incomingNumber))
                return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Contacts may store the number plain, dashed or spaced, so all three forms are matched;
        // "13812345678" becomes "138-1234-5678" and "138 1234 5678".
        String number_dash = separateString(incomingNumber, 3, 4, '-');
        String number_space = separateString(incomingNumber, 3, 4, ' ');
        Cursor c = MyApplication.getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                ContactsContract.CommonDataKinds.Phone.DATA1 + "=? or "
                        + ContactsContract.CommonDataKinds.Phone.DATA1 + "=? or "
                        + ContactsContract.CommonDataKinds.Phone.DATA1 + "=?",
                new String[]{incomingNumber, number_dash, number_space}, null);
        if (c != null) {
            try {
                // 一个号码匹配到多个联系人时不返回名称
                if (c.getCount() > 1) return null;
                if (c.moveToFirst())
                    return c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            } finally {
                c.close();
            }
        }
        return null;
    }

    /**
     * Puts chr after the first start characters and then after every interval characters; tracing
     * "13812345678" with 3, 4 and '-', it inserts at index 3, then at 3+4+1=8, giving
     * "138-1234-5678".
     */
    private String separateString(String string, int start, int interval, char chr) {
        StringBuilder sb = new StringBuilder(string);
        int num = 0;
        for (int i = 0; i < sb.length(); i++) {
            if (i == (num * interval + start + num)) {
                if (chr != sb.charAt(i)) sb.insert(i, chr);
                num++;
            } else if (chr == sb.charAt(i)) {
                sb.deleteCharAt(i);
                num = 0;
                i = -1;
            }
        }
        return sb.toString();
    }
}
