/*
 * Assembles a voice message that the watch sends in packets over SPP. startChat resets the buffer,
 * creates a ChatModel with an .amr path and replies to the watch. Each dataChange appends one
 * packet's payload and acknowledges its index. recvFinish writes the file, uploads it
 * base64-encoded, saves the record and clears state. Packets arriving while mChat is null are
 * dropped, and the single shared instance holds one message at a time.
 */
package xfkj.fitpro.utils.chat;

import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.util.Arrays;

import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.bluetooth.ByteUtil;
import xfkj.fitpro.bluetooth.SPPMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.websocket.model.ChatSendMsgBody;

/**
 * 接收手表语音数据
 */
public class ChatRecvHelper {
    private final String TAG = "ChatRecvHelper";
    private static ChatRecvHelper instance = new ChatRecvHelper();

    /**
     * Audio received so far; reset to empty for each chat and grown by combining with each new
     * payload.
     */
    private byte[] mVoiceData;
    /**
     * Index taken from the latest packet and echoed in every reply.
     */
    private short index;
    private ChatModel mChat;

    public ChatRecvHelper() {
    }

    public static ChatRecvHelper getInstance() {
        return instance;
    }

    /**
     * 接收到手表端的音频数据
     */
    public void dataChange(byte[] data) {
        if (mChat == null) {
            Log.e(TAG, "chat is empty");
            return;
        }
        // Bytes 1 and 2 carry the packet index, and the payload runs from byte 3 up to but not
        // including the last 4 bytes. Example: a 20-byte packet gives a payload of bytes 3 to 15,
        // which is 13 bytes. Packets shorter than 7 bytes make copyOfRange throw.
        byte[] bytes = {data[1], data[2]};
        index = ByteUtil.byteToShort(bytes);

        byte[] tmp = Arrays.copyOfRange(data, 3, data.length - 4);
        mVoiceData = NumberUtils.combineBytes(mVoiceData, tmp);
        // Reply code 0 acknowledges this packet; startChat sends code 1 instead.
        SPPMannager.getInstance().write(getReplyProtocol((byte) 0));

        Log.i(TAG, "Voice data:" + ConvertUtils.bytes2HexString(tmp));
    }

    /**
     * 开始手表的语言对话
     */
    public void startChat(long userId, byte chatType) {
        mVoiceData = new byte[]{};
        // The sender is the logged-in user, method 0 marks the record as sent, and the file is
        // named with the current epoch milliseconds.
        mChat = new ChatModel(DBHelper.getUserId(), userId, chatType, (byte) 0,
                PathUtils.getExternalAppMusicPath() + File.separator + TimeUtils.getNowMills() + ".amr");
        index = 0;
        Log.i(TAG, "startChat" + mChat + ";");
        SendData.getProtocol((byte) 0x24, (byte) 4, new byte[]{(byte) 1});
        SPPMannager.getInstance().write(getReplyProtocol((byte) 1));
    }

    private byte[] getReplyProtocol(byte i) {
        return SendData.getVoiceChatReply(index, i);
    }

    /**
     * 接收手表端的的语音通话
     */
    public void recvFinish(byte duration) {
        // Finishing is skipped if no chat is open or no audio has arrived; with an open chat,
        // later packets can still be appended.
        if (isSentComplete()) {
            Log.e(TAG, "recv single chat file complete");
            FileIOUtils.writeFileFromBytesByStream(mChat.getPath(), mVoiceData);
            HttpHelper.getInstance().sendWatchMsg(new ChatSendMsgBody(EncodeUtils.base64Encode2String(mVoiceData),
                    mChat.getTargetUserId(), 0, duration));
            mChat.setDuration(duration);
            // The record is saved after setDuration, so the stored copy carries the duration.
            DBHelper.saveVoiceChat(mChat);
            index = 0;
            // Clearing mChat makes later packets be dropped until the next startChat.
            mChat = null;
        } else {
            Log.e(TAG, "recv single chat file not complete");
        }
    }

    /**
     * 判断音频数据是否接收完成
     */
    private boolean isSentComplete() {
        if (mChat != null && mVoiceData != null && mVoiceData.length > 0) {

            return true;
        } else {
            return false;
        }
    }

}
