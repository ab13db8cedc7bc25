/*
 * Edits a 32-byte key as thirty-two hex fields and stores it as one concatenated hex string.
 * Opening the dialog runs onCreateDialogView, which inflates the layout, binds the fields and
 * fills them from mValue through populateKeyFields. On a positive close, onDialogClosed joins the
 * fields through inputString, offers the result to the change listener and saves it with setValue.
 * onSetInitialValue seeds mValue from the persisted string or from the default. The field
 * references exist only after onCreateDialogView has run, so populateKeyFields and inputString
 * depend on that order.
 */
package com.realsil.sdk.dfu.support.settings

import android.content.Context
import android.preference.DialogPreference
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.core.utility.DataConverter
import com.realsil.sdk.dfu.support.R

/**
 * The constructor takes a non-null AttributeSet, so the preference is built from XML attributes.
 */
class EncryptPreference(con: Context, attrs: AttributeSet) :
    DialogPreference(con, attrs) {
    private val context: Context = con
    /**
     * Current key as a hex string. It is null until setValue runs, fills the fields when the
     * dialog opens, and is the fallback passed to getPersistedString.
     */
    private var mValue: String? = null

    /**
     * Makes the first setValue call persist even when the value equals mValue, for example null
     * and null. After that, only changed values are written.
     */
    private var valueSet = false

    /**
     * The key field references stay null until onCreateDialogView binds them, so each `!!` on them
     * throws NullPointerException if it runs earlier.
     */
    private var key0Edit: EditText? = null
    private var key1Edit: EditText? = null
    private var key2Edit: EditText? = null
    private var key3Edit: EditText? = null
    private var key4Edit: EditText? = null
    private var key5Edit: EditText? = null
    private var key6Edit: EditText? = null
    private var key7Edit: EditText? = null
    private var key8Edit: EditText? = null
    private var key9Edit: EditText? = null
    private var key10Edit: EditText? = null
    private var key11Edit: EditText? = null
    private var key12Edit: EditText? = null
    private var key13Edit: EditText? = null
    private var key14Edit: EditText? = null
    private var key15Edit: EditText? = null
    private var key16Edit: EditText? = null
    private var key17Edit: EditText? = null
    private var key18Edit: EditText? = null
    private var key19Edit: EditText? = null
    private var key20Edit: EditText? = null
    private var key21Edit: EditText? = null
    private var key22Edit: EditText? = null
    private var key23Edit: EditText? = null
    private var key24Edit: EditText? = null
    private var key25Edit: EditText? = null
    private var key26Edit: EditText? = null
    private var key27Edit: EditText? = null
    private var key28Edit: EditText? = null
    private var key29Edit: EditText? = null
    private var key30Edit: EditText? = null
    private var key31Edit: EditText? = null

    init {
        // The property initializers have already run at this point, so this logs the initial null
        // of mValue.
        ZLogger.v("mValue:$mValue")
    }

    // Shows each byte of the stored hex key in its own field
    private fun populateKeyFields() {
        val byteAesKey = DataConverter.hex2Bytes(mValue)
        // Accepts any array of 32 or more bytes and shows only the first 32. A 64-character hex
        // string gives 32 bytes and fills every field. A null or shorter result leaves the fields
        // as inflated and only logs a warning.
        if (byteAesKey != null && byteAesKey.size >= 32) {
            ZLogger.v("getDfuAesKey")
            // With a Byte argument, %02X prints the unsigned value as two uppercase digits. For
            // example, 10 gives "0A" and -1 gives "FF", so each field gets exactly two characters.
            key0Edit!!.setText(String.format("%02X", byteAesKey[0]))
            key1Edit!!.setText(String.format("%02X", byteAesKey[1]))
            key2Edit!!.setText(String.format("%02X", byteAesKey[2]))
            key3Edit!!.setText(String.format("%02X", byteAesKey[3]))
            key4Edit!!.setText(String.format("%02X", byteAesKey[4]))
            key5Edit!!.setText(String.format("%02X", byteAesKey[5]))
            key6Edit!!.setText(String.format("%02X", byteAesKey[6]))
            key7Edit!!.setText(String.format("%02X", byteAesKey[7]))
            key8Edit!!.setText(String.format("%02X", byteAesKey[8]))
            key9Edit!!.setText(String.format("%02X", byteAesKey[9]))
            key10Edit!!.setText(String.format("%02X", byteAesKey[10]))
            key11Edit!!.setText(String.format("%02X", byteAesKey[11]))
            key12Edit!!.setText(String.format("%02X", byteAesKey[12]))
            key13Edit!!.setText(String.format("%02X", byteAesKey[13]))
            key14Edit!!.setText(String.format("%02X", byteAesKey[14]))
            key15Edit!!.setText(String.format("%02X", byteAesKey[15]))
            key16Edit!!.setText(String.format("%02X", byteAesKey[16]))
            key17Edit!!.setText(String.format("%02X", byteAesKey[17]))
            key18Edit!!.setText(String.format("%02X", byteAesKey[18]))
            key19Edit!!.setText(String.format("%02X", byteAesKey[19]))
            key20Edit!!.setText(String.format("%02X", byteAesKey[20]))
            key21Edit!!.setText(String.format("%02X", byteAesKey[21]))
            key22Edit!!.setText(String.format("%02X", byteAesKey[22]))
            key23Edit!!.setText(String.format("%02X", byteAesKey[23]))
            key24Edit!!.setText(String.format("%02X", byteAesKey[24]))
            key25Edit!!.setText(String.format("%02X", byteAesKey[25]))
            key26Edit!!.setText(String.format("%02X", byteAesKey[26]))
            key27Edit!!.setText(String.format("%02X", byteAesKey[27]))
            key28Edit!!.setText(String.format("%02X", byteAesKey[28]))
            key29Edit!!.setText(String.format("%02X", byteAesKey[29]))
            key30Edit!!.setText(String.format("%02X", byteAesKey[30]))
            key31Edit!!.setText(String.format("%02X", byteAesKey[31]))
        } else {
            ZLogger.w("KEY lenght invalid")
        }
    }

    /**
     * Joins the text of the thirty-two fields in index order, with no checks on length or
     * characters. The result is 64 characters only when every field holds two. Reading it before
     * onCreateDialogView throws because the field references are still null.
     */
    val inputString: String
        get() {
            val key0 = key0Edit!!.text.toString()
            val key1 = key1Edit!!.text.toString()
            val key2 = key2Edit!!.text.toString()
            val key3 = key3Edit!!.text.toString()
            val key4 = key4Edit!!.text.toString()
            val key5 = key5Edit!!.text.toString()
            val key6 = key6Edit!!.text.toString()
            val key7 = key7Edit!!.text.toString()
            val key8 = key8Edit!!.text.toString()
            val key9 = key9Edit!!.text.toString()
            val key10 = key10Edit!!.text.toString()
            val key11 = key11Edit!!.text.toString()
            val key12 = key12Edit!!.text.toString()
            val key13 = key13Edit!!.text.toString()
            val key14 = key14Edit!!.text.toString()
            val key15 = key15Edit!!.text.toString()
            val key16 = key16Edit!!.text.toString()
            val key17 = key17Edit!!.text.toString()
            val key18 = key18Edit!!.text.toString()
            val key19 = key19Edit!!.text.toString()
            val key20 = key20Edit!!.text.toString()
            val key21 = key21Edit!!.text.toString()
            val key22 = key22Edit!!.text.toString()
            val key23 = key23Edit!!.text.toString()
            val key24 = key24Edit!!.text.toString()
            val key25 = key25Edit!!.text.toString()
            val key26 = key26Edit!!.text.toString()
            val key27 = key27Edit!!.text.toString()
            val key28 = key28Edit!!.text.toString()
            val key29 = key29Edit!!.text.toString()
            val key30 = key30Edit!!.text.toString()
            val key31 = key31Edit!!.text.toString()

            return key0 + key1 + key2 + key3 + key4 + key5 + key6 + key7 +
                key8 + key9 + key10 + key11 + key12 + key13 + key14 + key15 +
                key16 + key17 + key18 + key19 + key20 + key21 + key22 + key23 +
                key24 + key25 + key26 + key27 + key28 + key29 + key30 + key31
        }

    /**
     * Read-only view of mValue. It reflects the last setValue call, not unsaved edits in the open
     * dialog.
     */
    val value: String?
        get() = mValue

    override fun onCreateDialogView(): View {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; the dialog attaches the returned view itself.
        val dialogView = inflater.inflate(R.layout.settings_aes_key, null)

        key0Edit = dialogView.findViewById(R.id.key0) as EditText
        key1Edit = dialogView.findViewById(R.id.key1) as EditText
        key2Edit = dialogView.findViewById(R.id.key2) as EditText
        key3Edit = dialogView.findViewById(R.id.key3) as EditText
        key4Edit = dialogView.findViewById(R.id.key4) as EditText
        key5Edit = dialogView.findViewById(R.id.key5) as EditText
        key6Edit = dialogView.findViewById(R.id.key6) as EditText
        key7Edit = dialogView.findViewById(R.id.key7) as EditText
        key8Edit = dialogView.findViewById(R.id.key8) as EditText
        key9Edit = dialogView.findViewById(R.id.key9) as EditText
        key10Edit = dialogView.findViewById(R.id.key10) as EditText
        key11Edit = dialogView.findViewById(R.id.key11) as EditText
        key12Edit = dialogView.findViewById(R.id.key12) as EditText
        key13Edit = dialogView.findViewById(R.id.key13) as EditText
        key14Edit = dialogView.findViewById(R.id.key14) as EditText
        key15Edit = dialogView.findViewById(R.id.key15) as EditText
        key16Edit = dialogView.findViewById(R.id.key16) as EditText
        key17Edit = dialogView.findViewById(R.id.key17) as EditText
        key18Edit = dialogView.findViewById(R.id.key18) as EditText
        key19Edit = dialogView.findViewById(R.id.key19) as EditText
        key20Edit = dialogView.findViewById(R.id.key20) as EditText
        key21Edit = dialogView.findViewById(R.id.key21) as EditText
        key22Edit = dialogView.findViewById(R.id.key22) as EditText
        key23Edit = dialogView.findViewById(R.id.key23) as EditText
        key24Edit = dialogView.findViewById(R.id.key24) as EditText
        key25Edit = dialogView.findViewById(R.id.key25) as EditText
        key26Edit = dialogView.findViewById(R.id.key26) as EditText
        key27Edit = dialogView.findViewById(R.id.key27) as EditText
        key28Edit = dialogView.findViewById(R.id.key28) as EditText
        key29Edit = dialogView.findViewById(R.id.key29) as EditText
        key30Edit = dialogView.findViewById(R.id.key30) as EditText
        key31Edit = dialogView.findViewById(R.id.key31) as EditText

        // This call must come after all thirty-two fields are bound, because it dereferences each
        // of them.
        populateKeyFields()
        key0Edit!!.requestFocus()
        // Places the cursor after the existing text of the first field, so typing adds to its two
        // digits instead of inserting before them.
        key0Edit!!.setSelection(key0Edit!!.getText().length)
        return dialogView
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        ZLogger.v("onSetInitialValue, positiveResult=$positiveResult")
        // Only a positive close saves. A negative close leaves mValue and storage unchanged, and
        // the field edits are lost.
        if (positiveResult) {
            val inputResult = inputString
            // A listener returning false vetoes the new key, and nothing is stored.
            if (callChangeListener(inputResult)) {
                ZLogger.d("callChangeListener success")
                setValue(inputResult)
            } else {
                ZLogger.w("callChangeListener failed")
            }
        }
        // Runs after any save, for both positive and negative results.
        super.onDialogClosed(positiveResult)
    }

    override fun onSetInitialValue(restoreValue: Boolean, defaultValue: Any?) {
        ZLogger.v("onSetInitialValue, restoreValue=$restoreValue")
        // With restoreValue the persisted key is applied (mValue when none is stored); otherwise
        // defaultValue must be a String or null, because the cast fails on any other type.
        setValue(if (restoreValue) getPersistedString(mValue) else defaultValue as String)
    }

    /**
     * Persists and notifies according to two flags. The first call always persists. After that, a
     * call with a value equal to mValue (compared by TextUtils.equals, which treats two nulls as
     * equal) does nothing. For example, the first setValue(null) while mValue is null stores null
     * and sets valueSet but notifies nobody. A later setValue("00…") with a different string
     * persists it and notifies dependents and the UI.
     */
    fun setValue(value: String?) {
        val changed = !TextUtils.equals(mValue, value)
        if (changed || !valueSet) {
            mValue = value
            persistString(value)
            valueSet = true
            if (changed) {
                // Passes the result of shouldDisableDependents to dependent preferences, then asks
                // the preference to refresh its own view.
                notifyDependencyChange(shouldDisableDependents())
                notifyChanged()
            }
        }
    }
}
