/*
 * Sends recorded voice files to the connected device over SPP one at a time, and queues models
 * that arrive while a file is still being sent. start reads the file, cuts it into 150-byte chunks
 * and writes a begin packet. Each acknowledgement passed to response whose index equals mCurIndex
 * advances the counter and writes the next chunk. After the last chunk a finish packet goes out
 * and the next queued model starts. A 10-second countdown, restarted on each write, drops a
 * stalled file and moves on.
 */
package xfkj.fitpro.utils.chat;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.bluetooth.SPPMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.utils.CountDownTimerUtils;

public class ChatSyncHelper {

    private final String TAG = "ChatSyncHelper";

    private static ChatSyncHelper instance = new ChatSyncHelper();

    private List<ChatModel> mChatList = new ArrayList<>();
    /**
     * File being sent; null means idle, which syncVoice uses to choose between starting now and
     * queuing.
     */
    private ChatModel mCurChatModel;
    /**
     * 发送数
     */
    private final int NUM_SEND = 150;

    /**
     * 当前发送包位置
     */
    private short mCurIndex = 0;
    private byte[][] curChatBytes;

    private final int SUM_TIME_OUT = 10 * 1000;
    private CountDownTimerUtils mTimeOutTimer;
    public ChatSyncHelper(){
        mTimeOutTimer = CountDownTimerUtils.getCountDownTimer();
        mTimeOutTimer.setMillisInFuture(SUM_TIME_OUT);
        // Fires when no acknowledgement arrives within 10 seconds of the last write; the current
        // file is dropped and the queue advances.
        mTimeOutTimer.setFinishDelegate(() -> {
            Log.e(TAG, "single finish timeout");
            if (checkConnectStatusAndClearCache()){
                return ;
            }
            if (!CollectionUtils.isEmpty(mChatList) || mCurChatModel != null) {
                singleChatfinsh();
            }
        });

    }

    public static ChatSyncHelper getInstance(){
        return instance;
    }

    public void syncVoice(ChatModel chatModel) {
        if (checkConnectStatusAndClearCache()){
            return ;
        }
        if (mCurChatModel == null){
            start(chatModel);
        }else{
            // A busy sender counts as stuck once 30 seconds have passed since lastSendTime; then
            // the current file is dropped and the head of the queue is started, and this chatModel
            // is not queued.
            if(isTimeOut()){
                Log.e(TAG, "syncVoice timeout");
                singleChatfinsh();
            }else{
                Log.e(TAG, "syncVoice not timeout");
                mChatList.add(chatModel);
            }
        }
    }

    private void start(ChatModel chatModel){
        String path = chatModel.getPath();
        // A missing file leaves mCurChatModel unset, so nothing is sent and a queued model stays
        // at the head of mChatList.
        if (!FileUtils.isFileExists(path)){
            return ;
        }
        reset();
        mCurChatModel = chatModel;
        byte[] bytes = FileIOUtils.readFile2BytesByStream(chatModel.getPath());
        Log.i(TAG, "bytes:" + ConvertUtils.bytes2HexString(bytes));
        curChatBytes = ListSplitUtil.splitBytes(bytes, NUM_SEND);

        byte[] chatBegin = SendData.getVoiceChatBegin(chatModel.getTargetUserId(), (byte) 0);
        SPPMannager.getInstance().write(chatBegin);
        startTimer();
        lastSendTime = TimeUtils.getNowMills();
    }

    private void reset(){
        mCurIndex = 0;
    }

    public void response(short index, byte status){
        Log.i(TAG, "reponse:" + index + ";status:" + status);
        // Acks for any other index, including repeats, are ignored; status is only logged.
        if (index == this.mCurIndex) {
            mCurIndex ++ ;
            continueChatData();
        }
    }

    /**
     * 继续发送语音数据包
     */
    private void continueChatData() {
        // The chunk index is one behind the counter: a 400-byte file gives chunks of 150, 150 and
        // 100, acks 0, 1 and 2 send chunks 0, 1 and 2, and ack 3 reaches length 3 and writes the
        // finish packet.
        int index = this.mCurIndex - 1;
        if (index < 0){
            Log.e(TAG, "index not less zero");
            singleChatfinsh();
            return;
        }
        if(curChatBytes == null || curChatBytes.length == 0){
            Log.e(TAG, "orgin data is empty");
            singleChatfinsh();
            return;
        }
        if (index < curChatBytes.length) {
            byte[] bytes = getChatBytes(curChatBytes[index]);
            SPPMannager.getInstance().write(bytes);
            startTimer();
            Log.e(TAG, "write data index:" + index + ";data:" + ConvertUtils.bytes2HexString(bytes));
        } else {
            Log.e(TAG, "sync voice finish.");
            byte[] chatFinish = SendData.getVoiceChatFinish();
            SPPMannager.getInstance().write(chatFinish);
            singleChatfinsh();
        }
    }

    private void singleChatfinsh(){
        Log.e(TAG, "chat data finish");
        // Removing does nothing when the model was started directly by syncVoice rather than taken
        // from the queue.
        mChatList.remove(mCurChatModel);
        mCurChatModel = null;
        mTimeOutTimer.cancel();
        if (!CollectionUtils.isEmpty(mChatList)){
            ChatModel chatModel = mChatList.get(0);
            start(chatModel);
        }else{
            Log.e(TAG, "all chat sent finish");
            mCurIndex = 0;
        }

    }

    private byte[] getChatBytes(byte[] data){
        byte b = (byte) ChatHelper.calCheckCode(data);
        // response has already incremented mCurIndex, so the packet number is the chunk index plus
        // one.
        return SendData.getVoiceChatData(mCurIndex, data, b);
    }

    private void startTimer() {
        Log.i(TAG, "start timer");
        mTimeOutTimer.cancel();
        mTimeOutTimer.start();
    }
    private static long lastSendTime = 0;
    /**
     * Returns true only when more than 30 seconds have passed and a send time was recorded.
     * Whenever that window has passed it also resets lastSendTime to now, so the first call with
     * lastSendTime 0 returns false.
     */
    public static boolean isTimeOut() {
        boolean result = false;
        long now = System.currentTimeMillis();
        if (now - lastSendTime > 30 * 1000){
            result = lastSendTime > 0;
            lastSendTime = now;
        }
        return result;
    }

    private boolean checkConnectStatusAndClearCache(){
        if (!SPPMannager.getInstance().isConnected()){
            Log.e(TAG, "device disconnected");
            mChatList.clear();
            mCurChatModel = null;
            mCurIndex = 0;
            return true;
        }
        return false;
    }
}
