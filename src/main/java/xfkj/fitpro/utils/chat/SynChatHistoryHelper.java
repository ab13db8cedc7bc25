/*
 * Sends the device a summary of a conversation's voice messages in acknowledged batches.
 * syncHistoryChat turns each model into a 3-byte item (position, method, duration), groups the
 * items three at a time into ChatHistory packets, and writes a start packet with the target user
 * and the message count. Each acknowledgement passed to response whose index equals mCurIndex
 * sends the next group. Once all groups are acknowledged, or the 10-second timer runs out, finish
 * clears the queue and counters so a new sync can begin.
 */
package xfkj.fitpro.utils.chat;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.bluetooth.SPPMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.utils.CountDownTimerUtils;
import xfkj.fitpro.utils.NumberUtils;

public class SynChatHistoryHelper {

    private final String TAG = "SynChatHistoryHelper";
    private static SynChatHistoryHelper instance;

    public static synchronized SynChatHistoryHelper getInstance(){
        if (instance == null){
            instance = new SynChatHistoryHelper();
        }
        return instance;
    }

    private short mCurIndex = 0;
    private final int SUM_TIME_OUT = 10 * 1000;
    private CountDownTimerUtils mTimeOutTimer;
    private List<ChatHistory> mChatHistoryList = new ArrayList<>();
    /**
     * True from start until finish or a disconnect; while it is set, further syncHistoryChat calls
     * are ignored.
     */
    private boolean isBegin = false;

    private final int SPLITE_NUM = 3;

    public SynChatHistoryHelper(){
        mTimeOutTimer = CountDownTimerUtils.getCountDownTimer();
        mTimeOutTimer.setMillisInFuture(SUM_TIME_OUT);
        mTimeOutTimer.setFinishDelegate(() -> {
            Log.e(TAG, "single finish timeout");
            if (checkConnectStatusAndClearCache()){
                return ;
            }
            finish();
        });
    }

    public void syncHistoryChat(List<ChatModel> chatModels){
        if (checkConnectStatusAndClearCache()){
            return ;
        }
        if (!isBegin){
            chatsConvertHistoryItems(chatModels);
            // The list must be non-empty: the target id comes from the first model, and get(0)
            // throws on an empty list.
            ChatModel model = chatModels.get(0);
            start(model.getTargetUserId(), chatModels.size());
        }
    }

    private void start(long targetId, int totalSize){
        reset();
        isBegin = true;
        // The message count is sent as one byte, so only its low 8 bits survive.
        byte[] bytes = SendData.getVoiceChatHistoryStart(targetId, (byte) totalSize);

        SPPMannager.getInstance().write(bytes);
        startTimer();
    }

    private void chatsConvertHistoryItems(List<ChatModel> chatModels){
        List<ChatHistoryItem> items = new ArrayList<>();
        int i = 0;
        while (i < chatModels.size()){
            ChatModel model = chatModels.get(i);
            // The item index is the position in the whole list, not within its group.
            items.add(new ChatHistoryItem((byte) i, model.getMethod(), model.getDuration()));
            i ++ ;
            // Flushes after every third item and after the last one: 7 models give groups of 3, 3
            // and 1, and for 6 models the last flush comes from the modulo branch.
            if (i % SPLITE_NUM == 0){
                addMsgQueue(items);
            }else if (i == chatModels.size()){
                addMsgQueue(items);
                break;
            }
        }

    }

    private void addMsgQueue(List<ChatHistoryItem> items){
        if (!CollectionUtils.isEmpty(items)){
            byte[] bytes = new byte[0];
            for (ChatHistoryItem item : items){
                bytes = NumberUtils.combineBytes(bytes, item.getBytes());
            }
            mChatHistoryList.add(new ChatHistory(bytes, (byte) items.size()));
            // Clearing is needed because the caller reuses the same list for the next group.
            items.clear();
        }
    }

    private void reset(){
        mCurIndex = 0;
        isBegin = false;
    }
    public void response(short index){
        if (index == this.mCurIndex) {
            mCurIndex ++ ;
            continueChatData();
        }
    }

    private void continueChatData(){
        // The group index lags the counter: ack 0 sends group 0, ack n sends group n, and the ack
        // after the last group ends the sync.
        int index = this.mCurIndex - 1;
        if (index < 0){
            Log.e(TAG, "index not less zero");
            finish();
            return;
        }
        if(CollectionUtils.size(mChatHistoryList) > index){
            ChatHistory chatHistory = mChatHistoryList.get(index);
            // Each data packet is prefixed with its 1-based group number and the number of items
            // in it; for the first full group that prefix is 1, 3.
            byte[] tempBytes = new byte[]{(byte) (index + 1), chatHistory.getSize()};
            byte[] inBytes = chatHistory.getChatHistoryBytes();
            byte[] available = NumberUtils.combineBytes(tempBytes, inBytes);

            byte[] chatBegin = SendData.getVoiceChatHistoryData(available);
            SPPMannager.getInstance().write(chatBegin);
            startTimer();
            Log.e(TAG, "write data mCurIndex:" + mCurIndex );
        }else{
            Log.e(TAG, "sync voice finish.");
            finish();
        }
    }

    /**
     * No closing packet is written; clearing isBegin lets the next syncHistoryChat rebuild and
     * restart.
     */
    private void finish(){
        Log.e(TAG, "chat data finish");
        mChatHistoryList.clear();
        mTimeOutTimer.cancel();
        mCurIndex = 0;
        isBegin = false;

    }

    private void startTimer(){
        Log.i(TAG, "start timer");
        mTimeOutTimer.start();
    }

    private boolean checkConnectStatusAndClearCache(){
        if (!SPPMannager.getInstance().isConnected()){
            Log.e(TAG, "device disconnected");
            mChatHistoryList.clear();
            isBegin = false;
            mCurIndex = 0;
            return true;
        }
        return false;
    }

    /**
     * Payload of one data packet: the concatenated item bytes plus the item count.
     */
    private class ChatHistory{

        /**
         * 序号（当前讲话包序号），方式，时长.
         */
        private byte[] chatHistoryBytes;
        private byte size;

        public ChatHistory(byte[] chatHistoryBytes, byte size) {
            this.chatHistoryBytes = chatHistoryBytes;
            this.size = size;
        }

        public byte[] getChatHistoryBytes() {
            return chatHistoryBytes;
        }

        public byte getSize() {
            return size;
        }
    }

    private class ChatHistoryItem{

        /**
         * 序号（当前讲话包序号），方式，时长.
         */
        private byte index;
        private byte methond;
        private byte duration;
        public ChatHistoryItem(byte index, byte methond, byte duration) {
            this.index = index;
            this.methond = methond;
            this.duration = duration;
        }

        public byte getIndex() {
            return index;
        }

        public byte getMethond() {
            return methond;
        }
        /**
         * Encodes the item as three bytes: index, method, duration.
         */
        public byte[] getBytes(){
            return new byte[]{index, methond, duration};
        }

        public byte getDuration() {
            return duration;
        }
    }
}
