/*
 * Sends command frames to the watch one after another on a single background looper thread. add
 * and addClockDial append under the pool's lock and start a send chain if none is running. Each
 * sendNext picks the current command, with the clock dial queue first, and copies the next slice
 * of at most the packet size. It writes that slice outside the lock, then advances, retries or
 * drops the command, and reschedules itself after the send space. Both queues, the current command
 * with its offset and tries, and the sending flag are touched only under synchronized(this).
 */
package xfkj.fitpro.bluetooth;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Queue of command frames waiting to go to the watch. One worker thread writes them in order, cut
 * into packets the link can carry, with a pause of the send space between two packets. Watch-face
 * and file packets (the clock dial queue) go before routine commands.
 */
public class CommandPool {
    private static final String TAG = "CommandPool";
    /**
     * Tries for one packet before its command is dropped.
     */
    private static final int MAX_TRIES = 3;

    /**
     * Static, so one value applies to every pool. Volatile because it is set from other threads
     * and read by the worker at every reschedule.
     */
    private static volatile int sSendSpace = 100;
    private static volatile WriteDataListener sWriteDataListener;

    /**
     * The link the pool writes to.
     */
    public interface Writer {
        /**
         * Writes one packet; false when the link can't take it now.
         */
        boolean write(byte[] packet);

        /**
         * Largest packet the link carries.
         */
        int getPacketSize();
    }

    /**
     * Told of every command as it starts going out, on the main thread.
     */
    public interface WriteDataListener {
        void onWriteData(String data);
    }

    private static class Command {
        final byte[] data;
        final String tag;

        Command(byte[] data, String tag) {
            this.data = data;
            this.tag = tag;
        }
    }

    private final Writer mWriter;
    private final Deque<Command> mClockDialCommands = new ArrayDeque<>();
    private final Deque<Command> mCommands = new ArrayDeque<>();
    private final HandlerThread mThread = new HandlerThread(TAG);
    private final Handler mHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in clear and sendNext finds every pending
     * post of it.
     */
    private final Runnable mSendNext = this::sendNext;

    private Command mCurrent;
    private int mOffset;
    private int mTries;
    /**
     * Set by the first enqueue and cleared only when sendNext finds both queues empty or clear
     * runs; it keeps enqueue from posting a second chain.
     */
    private boolean mSending;

    public CommandPool(Writer writer) {
        mWriter = writer;
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    /**
     * Milliseconds between two packets; 100 for commands, less while a file is being sent.
     */
    public static void setSendSpaceDuraion(int duration) {
        sSendSpace = duration;
    }

    public static void setWriteDataListener(WriteDataListener listener) {
        sWriteDataListener = listener;
    }

    public void add(byte[] data, String tag) {
        enqueue(mCommands, data, tag);
    }

    public void addClockDial(byte[] data, String tag) {
        enqueue(mClockDialCommands, data, tag);
    }

    /**
     * Drops every command not yet sent, including the rest of the one going out.
     */
    public synchronized void clear() {
        mCommands.clear();
        mClockDialCommands.clear();
        mCurrent = null;
        // Removing the pending run and clearing the flag ends the chain, and the next add starts a
        // new one. A write already under way still finishes, but its result is not applied because
        // mCurrent is now null.
        mHandler.removeCallbacks(mSendNext);
        mSending = false;
    }

    public void quit() {
        clear();
        mThread.quitSafely();
    }

    private synchronized void enqueue(Deque<Command> queue, byte[] data, String tag) {
        // Several commands of the first commit are left with no bytes; there is nothing to send.
        if (data == null || data.length == 0) {
            Log.w(TAG, "empty command dropped: " + tag);
            return;
        }
        queue.add(new Command(data, tag));
        if (!mSending) {
            mSending = true;
            mHandler.post(mSendNext);
        }
    }

    private void sendNext() {
        byte[] packet;
        synchronized (this) {
            if (mCurrent == null) {
                // Clock dial commands win only when a new command is chosen. A routine command
                // already started is finished before a waiting dial command goes.
                mCurrent = mClockDialCommands.isEmpty() ? mCommands.poll() : mClockDialCommands.poll();
                if (mCurrent == null) {
                    mSending = false;
                    return;
                }
                mOffset = 0;
                mTries = 0;
                onCommandStart(mCurrent);
            }
            // Example: a 45-byte frame with a packet size of 20 goes as 20, 20 and 5 bytes, from
            // offsets 0, 20 and 40.
            int size = Math.min(mWriter.getPacketSize(), mCurrent.data.length - mOffset);
            packet = Arrays.copyOfRange(mCurrent.data, mOffset, mOffset + size);
        }
        // The write runs outside the lock so add and clear are not held up by a slow link.
        boolean written = mWriter.write(packet);
        synchronized (this) {
            if (mCurrent != null) {
                if (written) {
                    mOffset += packet.length;
                    mTries = 0;
                    if (mOffset >= mCurrent.data.length) {
                        mCurrent = null;
                    }
                } else if (++mTries >= MAX_TRIES) {
                    Log.e(TAG, "write failed, dropped: " + mCurrent.tag);
                    mCurrent = null;
                }
            }
            // The chain goes on even after the last packet of the last command. The next run finds
            // both queues empty and clears mSending.
            if (mSending) {
                // An add() after a clear() may have posted a run already; keep a single chain.
                mHandler.removeCallbacks(mSendNext);
                mHandler.postDelayed(mSendNext, sSendSpace);
            }
        }
    }

    private void onCommandStart(Command command) {
        String text = command.tag + ":" + ByteUtil.bytesToHexString(command.data);
        Log.i(TAG, "write " + text);
        // The listener is read once into a local, so a change from another thread cannot fall
        // between the check and the post. The text is built on the worker thread and delivered on
        // the main thread.
        WriteDataListener listener = sWriteDataListener;
        if (listener != null) {
            mMainHandler.post(() -> listener.onWriteData(text));
        }
    }
}
