/*
 * The fragment subscribes to EventBus for its whole life, from onCreate to onDestroy, while its
 * view comes and goes between onViewCreated and onDestroyView; mCreated tracks the view, so code
 * run by events can check isCreate before touching views. Time-outs are delayed handler messages
 * whose whats are kept in mDelayWhats until they fire or are stopped.
 */
package xfkj.fitpro.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. The view is the layout getLayoutId names, bound with ButterKnife
 * (through the fragment's _ViewBinding class); then initData and initListener run, and
 * initImmersionBar runs whenever the fragment is shown. The fragment is an EventBus subscriber
 * while it exists (onMessageEvent) and its mHandler hands messages to localHandleMessage; a
 * message started with startTimeOut reaches it too when its time is up.
 */
public abstract class NewBaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Activity mContext;

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The what is removed before delivery, so localHandleMessage sees the time-out as
            // over; Integer.valueOf picks remove(Object), not remove(index): what 3 in [3] would
            // otherwise be taken as index 3 and throw.
            mDelayWhats.remove(Integer.valueOf(msg.what));
            localHandleMessage(msg);
        }
    };

    /**
     * Time-outs started and neither over nor stopped yet.
     */
    private final List<Integer> mDelayWhats = new ArrayList<>();

    /**
     * True while the view exists and is bound.
     */
    private boolean mCreated;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity.
        mContext = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events keep arriving after the view is destroyed, for example on the back stack, until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the fragment's own view, where its views live.
        ButterKnife.bind(this, view);
        // Set before initData, so isCreate is already true inside it.
        mCreated = true;
        initData(savedInstanceState);
        initListener();
        // A fragment added hidden gets its styling later, in onHiddenChanged, when it is shown.
        if (!isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mCreated) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so nothing counts the view as usable during teardown.
        mCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops every pending time-out, so none fires after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    /**
     * Whether the view exists and is bound, so initData may run again.
     */
    public boolean isCreate() {
        return mCreated;
    }

    /**
     * Sends message what to localHandleMessage after delay milliseconds, unless stopTimeOut(what)
     * comes first; a time-out of the same what already running starts again.
     */
    public void startTimeOut(int what, long delay) {
        // Removing the pending message restarts the wait: startTimeOut(1, 5000) called again at 2
        // s fires at 7 s, once; contains keeps the list free of duplicates.
        mHandler.removeMessages(what);
        if (!mDelayWhats.contains(what)) {
            mDelayWhats.add(what);
        }
        mHandler.sendEmptyMessageDelayed(what, delay);
    }

    public void stopTimeOut(int what) {
        mHandler.removeMessages(what);
        // Integer.valueOf makes this remove the value, not the element at index what.
        mDelayWhats.remove(Integer.valueOf(what));
    }

    /**
     * The whats of the time-outs still running, e.g. to tell whether an answer was waited for.
     */
    public List<Integer> getDelayWhats() {
        // The live list, not a copy; it changes as time-outs start and end, and changes made by
        // the caller alter the tracking.
        return mDelayWhats;
    }

    /**
     * Data handed in by the parent (for example the weather); ignored by default.
     */
    public void setData(Object data) {
    }

    /**
     * Asks the fragment to show its stored data again; nothing by default.
     */
    public void notifyDataChange() {
    }

    /**
     * Status bar styling while the fragment is shown; left as it is by default.
     */
    public void initImmersionBar() {
    }

    /**
     * Messages sent to mHandler.
     */
    protected void localHandleMessage(Message msg) {
    }

    /**
     * Every event posted on EventBus, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }
}
