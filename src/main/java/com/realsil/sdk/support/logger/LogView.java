/*
 * A compound view that shows a scrolling, timestamped, color-coded log in an edit text inflated
 * from a layout. Incoming and outgoing entries and level-tagged entries are appended as HTML or
 * plain text. The level methods also forward each line to ZLogger. Before each append, an optional
 * LogConfigure can clear the view once a line count is reached, and that count is kept in
 * lineCount.
 */
package com.realsil.sdk.support.logger;

import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.support.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogView extends LinearLayout {
    public AppCompatEditText logText;
    /**
     * While null, automatic clearing never happens.
     */
    public LogConfigure config;

    /**
     * Counts entries appended since the last automatic clear; clear() on its own does not reset
     * it.
     */
    public int lineCount = 0;
    /**
     * Produces stamps such as "14:03:07:045", with milliseconds after the last colon.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss:SSS", Locale.US);

    public LogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout must contain tvLog, which the next line looks up.
        View.inflate(getContext(), R.layout.rtk_support_view_log, this);
        logText = findViewById(R.id.tvLog);
        // Lets the text scroll inside the view as entries pile up.
        logText.setMovementMethod(new ScrollingMovementMethod());
    }

    public void configure(LogConfigure config) {
        this.config = config;
    }

    public final void autoClearIfNeeded() {
        // With a threshold of 10, the 11th append first clears and resets the count, then appends,
        // leaving 1 entry; a threshold of 0 clears before every append.
        if (config != null && LogConfigure.autoClearEnabledOf(config) && lineCount >= LogConfigure.autoClearLineNumberOf(config)) {
            clear();
            lineCount = 0;
        }
    }

    public void clear() {
        // Empties the text in place without touching lineCount.
        logText.getText().clear();
    }

    public void logIn(String line) {
        autoClearIfNeeded();
        // Yellow line marked ">>"; the line goes into the markup as is, so any tags in it are
        // interpreted by Html.fromHtml.
        String text = String.format("<font color=%s>%s >> %s</font><br>", "#FFEA00", timeFormat.format(new Date(System.currentTimeMillis())), line);
        logText.append(Html.fromHtml(text));
        lineCount++;
    }

    /**
     * when we do encounter an error in the middle of logIn data,
     * we give a big gap to the logOut data transport layer log
     */
    public void logInError(String line) {
        autoClearIfNeeded();
        // Orange-red, with the extra break producing an empty line after the entry.
        String text = String.format("<font color=%s>%s >> %s</font><br><br>", "#FE5000", timeFormat.format(new Date(System.currentTimeMillis())), line);
        logText.append(Html.fromHtml(text));
        lineCount++;
    }

    public void logOut(String line) {
        autoClearIfNeeded();
        // Plain text marked "<<", without HTML, so this entry keeps the edit text's default color.
        logText.append(String.format("%s << %s\n", timeFormat.format(new Date(System.currentTimeMillis())), line));
        lineCount++;
    }

    /**
     * The five level helpers only pick the level for logWithLevel.
     */
    public void v(String line) {
        logWithLevel(Log.VERBOSE, line);
    }

    public void d(String line) {
        logWithLevel(Log.DEBUG, line);
    }

    public void i(String line) {
        logWithLevel(Log.INFO, line);
    }

    public void w(String line) {
        logWithLevel(Log.WARN, line);
    }

    public void e(String line) {
        logWithLevel(Log.ERROR, line);
    }

    /**
     * Each level writes to ZLogger and appends a timestamp line and a message line in the level's
     * color; ASSERT goes to ZLogger.w, and unknown levels go to ZLogger.v in black.
     */
    public final void logWithLevel(int level, String line) {
        autoClearIfNeeded();
        String text;
        switch (level) {
            case Log.VERBOSE:
                ZLogger.v(line);
                text = String.format("<font color=%s>%s</font><br><font color=%s>%s</font><br>",
                        "#FFF7EE", timeFormat.format(new Date(System.currentTimeMillis())), "#FFF7EE", line);
                break;
            case Log.DEBUG:
                ZLogger.d(line);
                text = String.format("<font color=%s>%s</font><br><font color=%s>%s</font><br>",
                        "#38F838", timeFormat.format(new Date(System.currentTimeMillis())), "#38F838", line);
                break;
            case Log.INFO:
                ZLogger.i(line);
                text = String.format("<font color=%s>%s</font><br><font color=%s>%s</font><br>",
                        "#1DBB92", timeFormat.format(new Date(System.currentTimeMillis())), "#1DBB92", line);
                break;
            case Log.WARN:
                ZLogger.w(line);
                text = String.format("<font color=%s>%s</font><br><font color=%s>%s</font><br>",
                        "#FF9229", timeFormat.format(new Date(System.currentTimeMillis())), "#FF9229", line);
                break;
            case Log.ERROR:
                ZLogger.e(line);
                text = String.format("<font color=%s>%s</font><br><font color=%s>%s</font><br>",
                        "#FF6B68", timeFormat.format(new Date(System.currentTimeMillis())), "#FF6B68", line);
                break;
            case Log.ASSERT:
                ZLogger.w(line);
                text = String.format("<font color=%s>%s</font><br><font color=%s>%s</font><br>",
                        "#FF2E0E", timeFormat.format(new Date(System.currentTimeMillis())), "#FF2E0E", line);
                break;
            default:
                ZLogger.v(line);
                text = String.format("<font color=%s>%s</font><br><font color=%s>%s</font><br>",
                        "#000000", timeFormat.format(new Date(System.currentTimeMillis())), "#000000", line);
        }

        logText.append(Html.fromHtml(text));

        // Counts as one entry, even though two display lines were appended.
        lineCount++;
    }

    /**
     * Settings for automatic clearing; the private constructor leaves Builder as the only way to
     * create one, with clearing enabled after 10 entries by default.
     */
    public static class LogConfigure {
        public boolean autoClearEnabled = true;
        public int autoClearLineNumber = 10;

        /**
         * Callers must pass a non-null config; autoClearIfNeeded checks that first.
         */
        public static boolean autoClearEnabledOf(LogConfigure config) {
            return config.isAutoClearEnabled();
        }

        public static int autoClearLineNumberOf(LogConfigure config) {
            return config.getAutoClearLineNumber();
        }

        public boolean isAutoClearEnabled() {
            return autoClearEnabled;
        }

        public void setAutoClearEnabled(boolean autoClearEnabled) {
            this.autoClearEnabled = autoClearEnabled;
        }

        public int getAutoClearLineNumber() {
            return autoClearLineNumber;
        }

        public void setAutoClearLineNumber(int autoClearLineNumber) {
            this.autoClearLineNumber = autoClearLineNumber;
        }

        @Override
        public String toString() {
            // Gives, for the defaults, "autoClearEnabled=true, autoClearLineNumber=10".
            return "" + String.format(Locale.US, "autoClearEnabled=%b, autoClearLineNumber=%d", autoClearEnabled, autoClearLineNumber);
        }

        private LogConfigure() {
        }

        /**
         * build returns the same instance each time, so setter calls after build still change a
         * configuration already handed out.
         */
        public static class Builder {
            public LogConfigure configure;

            public Builder() {
                configure = new LogConfigure();
            }

            public Builder autoClearEnabled(boolean autoClearEnabled) {
                configure.setAutoClearEnabled(autoClearEnabled);

                return this;
            }

            public Builder autoClearLineNumber(int autoClearLineNumber) {
                configure.setAutoClearLineNumber(autoClearLineNumber);

                return this;
            }

            public LogConfigure build() {
                return configure;
            }
        }
    }
}
