/*
 * Set-up order matters in onCreate: the content view must exist before ButterKnife and the title
 * bar look up views, and EventBus registration comes before initData, so events posted during
 * set-up arrive. onDestroy undoes the registration and drops pending handler messages, so nothing
 * reaches a destroyed screen. The binding class is found by reflection on the generic superclass
 * chain.
 */
package xfkj.fitpro.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import xfkj.fitpro.R;

/**
 * Base of the app's screens. The content is the layout getLayoutId names, bound with ButterKnife
 * (through the screen's _ViewBinding class), or, when getLayoutId is 0, the view binding VB that
 * the subclass names as type argument, kept in {@link #binding}. Then initImmersionBar, initData
 * and initListener run. The screen is an EventBus subscriber while it exists (onMessageEvent), its
 * mHandler hands messages to handleMsg, and a title bar (include_title) gets the title from
 * setTitle and a back button.
 */
public abstract class NewBaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * The runtime subclass's simple name, for log tags.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Activity mContext;
    /**
     * The content's view binding; null when the screen uses getLayoutId.
     */
    protected VB binding;

    /**
     * Bound to the main looper, so handleMsg always runs on the UI thread, whichever thread sends
     * the message.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        int layoutId = getLayoutId();
        // A non-zero layout id wins, and binding stays null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            binding = inflateBinding(getLayoutInflater());
            // With no ViewBinding type argument no content view is set at all.
            if (binding != null) {
                setContentView(binding.getRoot());
            }
        }
        // Must come after setContentView, since it looks up views in the content.
        ButterKnife.bind(this);
        initTitleBar();
        // EventBus refuses a subscriber without @Subscribe methods; onMessageEvent here gives
        // every subclass one.
        EventBus.getDefault().register(this);
        initImmersionBar();
        initData(savedInstanceState);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A null token removes every pending message and runnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Layout of the screen, or 0 to use the view binding named as type argument.
     */
    public int getLayoutId() {
        return 0;
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListener();

    /**
     * Status bar styling of the screen; the theme's by default.
     */
    protected void initImmersionBar() {
    }

    /**
     * Messages sent to mHandler.
     */
    protected void handleMsg(Message msg) {
    }

    /**
     * Every event posted on EventBus, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // setTitle leads here; nothing happens when the layout has no toolbar_title or that view
        // is not a TextView.
        View titleView = findViewById(R.id.toolbar_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    /**
     * The title bar's back button closes the screen the way the Back key does.
     */
    private void initTitleBar() {
        View back = findViewById(R.id.toolbar_back);
        if (back == null) {
            back = findViewById(R.id.img_back);
        }
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * Inflates the ViewBinding class given as NewBaseActivity's type argument by the subclass, or
     * returns null when there is none.
     */
    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        // Walks up from the runtime class; for B extends A and A extends
        // NewBaseActivity<XBinding>, B's superclass A is not parameterized, so the loop moves on
        // to A and finds XBinding.
        for (Class<?> cls = getClass(); cls != null && cls != NewBaseActivity.class; cls = cls.getSuperclass()) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == NewBaseActivity.class) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable (a still-generic subclass) or a non-binding class yields null.
                if (!(argument instanceof Class) || !ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    return null;
                }
                try {
                    // Generated binding classes have a static inflate(LayoutInflater), so it is
                    // invoked with a null receiver.
                    return (VB) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (ReflectiveOperationException e) {
                    // A reflective failure becomes an unchecked crash naming the class.
                    throw new IllegalStateException("cannot inflate " + argument, e);
                }
            }
        }
        return null;
    }
}
