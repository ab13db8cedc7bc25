package xfkj.fitpro.bluetooth.revData;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;

import xfkj.fitpro.bluetooth.ByteUtil;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.utils.NumberUtils;

/**
 * Receiving side of the watch protocol: joins the chunks the link delivers into whole frames and
 * takes each frame apart.
 * <p>
 * A frame has the layout SendData builds: 0xCD, the count of the bytes after the first three
 * (2 bytes, big-endian), the command, the version 0x01, the key, the data length (2 bytes) and the
 * data. An acknowledgement starts with 0xDC and has the same length field. Each data frame with at
 * least two data bytes is answered with SendData.getReturnAck.
 */
public class BaseReceiveData {
    private static final String TAG = "ReceiveData";
    private static final byte HEAD_DATA = (byte) 0xCD;
    private static final byte HEAD_ACK = (byte) 0xDC;
    /**
     * Header, length, command, version, key and data length come before the data.
     */
    private static final int HEAD_SIZE = 8;
    /**
     * A frame whose rest does not come within this many milliseconds is given up.
     */
    private static final long FRAME_TIME_OUT = 2000;

    private static BaseReceiveData mInstance;

    /**
     * Source of one received chunk, and the way back for the acknowledgement it calls for.
     */
    public interface OnGetData {
        byte[] onResultValue();

        void onAckDataCallBack(byte[] AckData);
    }

    /**
     * Told of every whole frame received, on the main thread.
     */
    public interface DataChangeListener {
        void onDataChange(byte[] data);
    }

    protected final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile DataChangeListener mDataChangeListener;
    private byte[] mBuffer = new byte[0];
    private long mLastReceiveTime;

    public BaseReceiveData(Context context) {
        mContext = context;
        mInstance = this;
    }

    /**
     * The receiver the Bluetooth service created, or null before it runs.
     */
    public static BaseReceiveData getInstance() {
        return mInstance;
    }

    public void setDataChangeListener(DataChangeListener listener) {
        mDataChangeListener = listener;
    }

    /**
     * Takes one received chunk from the link.
     */
    public void setOnData(OnGetData getData) {
        receive(getData.onResultValue(), getData);
    }

    /**
     * Parses bytes as if the watch had sent them; nothing is acknowledged.
     */
    public void testParse2(byte[] data) {
        receive(data, null);
    }

    private synchronized void receive(byte[] value, OnGetData getData) {
        if (value == null || value.length == 0) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (mBuffer.length > 0 && now - mLastReceiveTime > FRAME_TIME_OUT) {
            Log.w(TAG, "incomplete frame dropped:" + ByteUtil.bytesToHexString(mBuffer));
            mBuffer = new byte[0];
        }
        mLastReceiveTime = now;
        mBuffer = NumberUtils.combineBytes(mBuffer, value);

        while (mBuffer.length > 0) {
            if (mBuffer[0] != HEAD_DATA && mBuffer[0] != HEAD_ACK) {
                // Not the start of a frame: skip to the next header byte.
                int next = 1;
                while (next < mBuffer.length && mBuffer[next] != HEAD_DATA && mBuffer[next] != HEAD_ACK) {
                    next++;
                }
                Log.w(TAG, "bytes out of frame dropped:" + ByteUtil.bytesToHexString(Arrays.copyOf(mBuffer, next)));
                mBuffer = Arrays.copyOfRange(mBuffer, next, mBuffer.length);
                continue;
            }
            if (mBuffer.length < 3) {
                return;
            }
            int total = 3 + (((mBuffer[1] & 0xFF) << 8) | (mBuffer[2] & 0xFF));
            if (mBuffer.length < total) {
                return;
            }
            byte[] frame = Arrays.copyOf(mBuffer, total);
            mBuffer = Arrays.copyOfRange(mBuffer, total, mBuffer.length);
            onFrame(frame, getData);
        }
    }

    private void onFrame(byte[] frame, OnGetData getData) {
        DataChangeListener listener = mDataChangeListener;
        if (listener != null) {
            mMainHandler.post(() -> listener.onDataChange(frame));
        }
        if (frame[0] == HEAD_ACK) {
            Log.i(TAG, "ack:" + ByteUtil.bytesToHexString(frame));
            return;
        }
        if (frame.length < HEAD_SIZE) {
            Log.e(TAG, "frame too short:" + ByteUtil.bytesToHexString(frame));
            return;
        }
        byte cmd = frame[3];
        byte key = frame[5];
        int dataLength = ((frame[6] & 0xFF) << 8) | (frame[7] & 0xFF);
        byte[] data = Arrays.copyOfRange(frame, HEAD_SIZE, Math.min(HEAD_SIZE + dataLength, frame.length));
        Log.i(TAG, "frame cmd:" + (cmd & 0xFF) + " key:" + (key & 0xFF) + " data:" + ByteUtil.bytesToHexString(data));
        if (getData != null && data.length >= 2) {
            getData.onAckDataCallBack(SendData.getReturnAck(cmd, data));
        }
    }
}
