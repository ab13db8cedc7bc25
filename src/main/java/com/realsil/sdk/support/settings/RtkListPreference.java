/*
 * List preference whose summary is a template with {v} replaced by the selected entry's label,
 * refreshed whenever the value is set.
 */
package com.realsil.sdk.support.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class RtkListPreference extends ListPreference {

    public String summaryTemplate = null;

    public RtkListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RtkListPreference(Context context) {
        super(context);
    }

    @Override
    public CharSequence getSummary() {
        CharSequence entry = getEntry();
        CharSequence summary = super.getSummary();
        // Returns null when nothing is selected or no summary is declared; otherwise, e.g., "Mode:
        // {v}" with the entry "Fast" gives "Mode: Fast".
        if (entry == null || summary == null) {
            return null;
        }

        summaryTemplate = summary.toString();
        return summaryTemplate.replace("{v}", entry);
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // notifyChanged makes the list redraw, so the new summary shows.
        this.notifyChanged();
    }
}
