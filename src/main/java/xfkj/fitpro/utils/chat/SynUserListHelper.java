/*
 * Sends the device a list of users in pages of ten, writing each page after the device
 * acknowledges the previous one. syncUserList splits the list and writes page 1 at once. A
 * response with an index equal to mCurIndex moves to the next page. After the last page, a finish
 * packet carrying the total user count is written and the state is cleared.
 */
package xfkj.fitpro.utils.chat;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.Arrays;
import java.util.List;

import xfkj.fitpro.bluetooth.ByteUtil;
import xfkj.fitpro.bluetooth.SPPMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.utils.NumberUtils;

/**
 * 同步用户列表.
 */
public class SynUserListHelper {

    private static SynUserListHelper mInstance;
    private final String TAG = "SynUserListHelper";
    /**
     * 每次发送的用户数.
     */
    private final int ITEM_NUM_SEND = 10;
    /**
     * 1-based number of the page last written; page n is list index n - 1.
     */
    private int mCurIndex = 1;
    private List<List<WatchUser>> mWatchUserLists;
    private int totalSize;

    public static SynUserListHelper getInstance(){
        if (mInstance == null){
            mInstance = new SynUserListHelper();
        }
        return mInstance;
    }

    public void syncUserList(WatchUser... watchUsers){
        syncUserList(Arrays.asList(watchUsers));
    }

    public synchronized void syncUserList(List<WatchUser> watchUserList){
        /**
         * 每次发十个
         */
        mWatchUserLists = ListSplitUtil.split(watchUserList, ITEM_NUM_SEND);
        totalSize = CollectionUtils.size(watchUserList);
        mCurIndex = 1;
        nextOperation();
    }

    private void nextOperation(){
        int index = mCurIndex - 1;
        if (index < 0){
            Log.e(TAG, "index error:" + index);
            return ;
        }
        // A null or empty input makes split return null, which CollectionUtils.size counts as 0,
        // so the finish packet with total 0 is written at once.
        if (index < CollectionUtils.size(mWatchUserLists)){
            List<WatchUser> watchUserList = mWatchUserLists.get(index);
            byte[] send = watchUsers2Bytes(watchUserList);
            byte[] voiceUserList = SendData.getVoiceUserList(send);
            SPPMannager.getInstance().write(voiceUserList);
        }else{
            Log.e(TAG, "sync userList finish");
            byte[] bytes = SendData.getVoiceUserListFinish((short) totalSize);
            SPPMannager.getInstance().write(bytes);
            finish();
        }
    }

    private byte[] watchUsers2Bytes(List<WatchUser> watchUserList){
        // Page header: the page number and the user count, each as one byte.
        byte[] result = new byte[]{(byte) mCurIndex, (byte) watchUserList.size()};
        for (WatchUser watchUser : watchUserList){
            result = NumberUtils.combineBytes(result, watchUser2Bytes(watchUser));
        }
        return result;
    }

    /**
     * 用户ID + 名字长度（1）  + 名字内容（若干字节） + 用户类型（1）
     */
    private byte[] watchUser2Bytes(WatchUser watchUser){

        Log.i(TAG, "watchUser:" + watchUser.toString());
        byte[] bytes = ByteUtil.longToByte(watchUser.getUserId());
        // getBytes() uses the platform default charset, and the byte length is written rather than
        // the character count, cast to one byte.
        byte[] nickname = watchUser.getNickName().getBytes();
        byte[] len = new byte[]{(byte)nickname.length};
        byte[] type = new byte[]{watchUser.getUserType()};

        return NumberUtils.combineBytes(bytes,len, nickname, type);
    }


    /**
     * 计算userList总字节数.
     */
    private int calWatchUsersSize(List<WatchUser> watchUserList){
        int size = 0;
        for (WatchUser watchUser : watchUserList){
            size += calWatchUserSize(watchUser);
        }
        return size;
    }

    private int calWatchUserSize(WatchUser watchUser){
        // Counts each user as 10 bytes plus the encoded name length.
        return 10 + watchUser.getNickName().getBytes().length;
    }

    public void response(int index){
        // Acks for other pages are ignored; syncUserList has already written page 1, so the
        // device's ack 1 triggers page 2.
        if (index == this.mCurIndex) {
            mCurIndex ++ ;
            nextOperation();
        }

    }

    private void finish(){
        mWatchUserLists = null;
        mCurIndex = 0;
        totalSize = 0;
    }
}
