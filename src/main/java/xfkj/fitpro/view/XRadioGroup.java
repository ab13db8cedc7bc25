/*
 * Makes every RadioButton found under the group's direct children act as one radio set. The
 * hierarchy listener installed by init walks each added child down to its buttons and gives each
 * the shared mChildListener, then takes them off again when the child is removed. That listener
 * routes a button's check through setChecked, which unchecks the button held in mChecked and
 * stores the new one. A caller's own hierarchy listener is kept apart and called after the group's
 * own handling.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose RadioButtons may sit inside other layouts (e.g. each in its own FrameLayout):
 * every RadioButton under it, at any depth, is mutually exclusive with the others, so checking one
 * unchecks the one checked before, as RadioGroup does for its direct children. Buttons are found
 * when the child holding them is added to this group.
 */
public class XRadioGroup extends LinearLayout {
    /**
     * The button currently checked, or null when none is; only buttons reached by attach are
     * tracked.
     */
    private RadioButton mChecked;
    // Set while this group changes a button itself, so that change is not handled again.
    private boolean mProtectFromCheckedChange;
    /**
     * Listener given through setOnHierarchyChangeListener; null until one is set.
     */
    private OnHierarchyChangeListener mOuterHierarchyListener;

    /**
     * One listener shared by every attached button; attach replaces any check listener the button
     * had before.
     */
    private final CompoundButton.OnCheckedChangeListener mChildListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (mProtectFromCheckedChange) {
                        return;
                    }
                    // Example: A is checked and the user taps B; B reports isChecked true,
                    // setChecked(B) unchecks A under the guard, and mChecked becomes B.
                    if (isChecked) {
                        setChecked((RadioButton) button);
                    } else if (button == mChecked) {
                        mChecked = null;
                    }
                }
            };

    public XRadioGroup(Context context) {
        super(context);
        init();
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called from both constructors, so children inflated from XML, which are added afterwards
     * through addView, are attached too. The super call bypasses the override below, which would
     * only store the listener.
     */
    private void init() {
        super.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (parent == XRadioGroup.this) {
                    attach(child);
                }
                if (mOuterHierarchyListener != null) {
                    mOuterHierarchyListener.onChildViewAdded(parent, child);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (parent == XRadioGroup.this) {
                    detach(child);
                }
                if (mOuterHierarchyListener != null) {
                    mOuterHierarchyListener.onChildViewRemoved(parent, child);
                }
            }
        });
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // The group needs the hierarchy events itself; an outside listener is called after it.
        mOuterHierarchyListener = listener;
    }

    /**
     * Walks the subtree depth first; a RadioButton's own children are not searched, and views that
     * are neither a RadioButton nor a ViewGroup are ignored.
     */
    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                // A button added checked wins over the one checked before it.
                setChecked(button);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    /**
     * Mirror of attach: clears the check listener of every button under the removed view and
     * forgets the checked one if it was among them, so a removed button no longer unchecks the
     * others.
     */
    private void detach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(null);
            if (button == mChecked) {
                mChecked = null;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                detach(group.getChildAt(i));
            }
        }
    }

    /**
     * Receives a button that is already checked. The guard keeps mChildListener from handling the
     * group's own uncheck, and passing the same button again only stores it again.
     */
    private void setChecked(RadioButton button) {
        if (mChecked != null && mChecked != button) {
            mProtectFromCheckedChange = true;
            mChecked.setChecked(false);
            mProtectFromCheckedChange = false;
        }
        mChecked = button;
    }
}
