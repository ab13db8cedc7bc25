/*
 * Forces a masked password input type when the edit text is built, unless the inflated type
 * already is one of the password types. The typeface is saved and restored around that change.
 */
package xfkj.fitpro.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text for a password: its text is masked as a text password, unless the XML already chose a
 * password input type (e.g. numberPassword), which is kept. The typeface the XML set is kept too.
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The super constructor has already applied android:inputType, so this is the type the XML
        // chose, or the default.
        int type = getInputType();
        int variation = type & InputType.TYPE_MASK_VARIATION;
        int inputClass = type & InputType.TYPE_MASK_CLASS;
        // Example: numberPassword is TYPE_CLASS_NUMBER with TYPE_NUMBER_VARIATION_PASSWORD, so it
        // counts as a password and is left alone. A plain text field has class text and variation
        // 0, so it fails every test and becomes TYPE_TEXT_VARIATION_PASSWORD.
        boolean isPassword = (inputClass == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                || (inputClass == InputType.TYPE_CLASS_NUMBER
                && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        if (!isPassword) {
            // setInputType switches a password field to monospace; put back the face XML chose.
            Typeface typeface = getTypeface();
            // Keeps the text class and only replaces the variation. Any flags the XML added, such
            // as multi-line, are dropped.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setTypeface(typeface);
        }
    }
}
