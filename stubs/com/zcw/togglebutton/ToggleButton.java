// Small replacement for com.zcw.togglebutton (not served): only the view type that a binding
// names; no code of the app calls its members.
package com.zcw.togglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Extends CompoundButton, unlike the library's ToggleButton, a View it draws itself.
 */
public class ToggleButton extends CompoundButton {
    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
