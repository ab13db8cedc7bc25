/*
 * An immutable holder handed to listeners: both fields are set once in the constructor and only
 * read through getters, so check getBody for null before using it.
 */
package xfkj.fitpro.event;

import xfkj.fitpro.model.sever.body.ClockDialInfoBody;

/**
 * The watch answered the watch-face info query: body is the info, or null with errorInfo telling
 * why it could not be read.
 */
public class ClockDialInfoEvent {
    private ClockDialInfoBody body;
    private String errorInfo;

    public ClockDialInfoEvent(ClockDialInfoBody body, String errorInfo) {
        this.body = body;
        this.errorInfo = errorInfo;
    }

    public ClockDialInfoBody getBody() {
        return body;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
