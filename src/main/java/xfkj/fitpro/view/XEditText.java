/*
 * Adds a clear icon as the end compound drawable and keeps it in step with the text. init sizes
 * the icon and shows or hides it at once, and a TextWatcher does the same after every edit.
 * onTouchEvent treats an ACTION_UP within the end drawable's width as a tap on it and empties the
 * field. That fires the watcher, which hides the icon. Start, top and bottom drawables from XML
 * are kept.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input box with a clear button (an x) at its end while it holds text; tapping the x empties it.
 */
public class XEditText extends AppCompatEditText {
    /**
     * A square the size of the text, reused each time it is shown.
     */
    private Drawable mClearDrawable;

    public XEditText(Context context) {
        super(context);
        init();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawablesRelative uses the bounds as given, so they must be set here. For
        // example, 16sp text at density 3 gives a 48x48 px icon.
        mClearDrawable.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        // Text from XML is already in place, so the icon shows at once if the field starts
        // non-empty.
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    private void updateClearButton() {
        // The array is in relative order: start, top, end, bottom. Only index 2, the end, is
        // replaced.
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = getText() != null && getText().length() > 0;
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // In a right-to-left layout the end drawable is on the left.
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (rtl ? event.getX() <= getPaddingLeft() + end.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width())) {
            // This fires the watcher, which removes the icon.
            setText("");
            // The UP is consumed here, so super never sees it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
