/*
 * Stand-in for RtkConfigure of the Realtek SDK (com.realsil.sdk.core, which no registry serves):
 * only the members this app calls.
 */
package com.realsil.sdk.core;

/**
 * The global options handed to RtkCore.initialize.
 */
public final class RtkConfigure {
    private final boolean debugEnabled;
    private final boolean printLog;
    private final String logTag;
    private final int globalLogLevel;

    private RtkConfigure(Builder builder) {
        debugEnabled = builder.debugEnabled;
        printLog = builder.printLog;
        logTag = builder.logTag;
        globalLogLevel = builder.globalLogLevel;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public boolean isPrintLog() {
        return printLog;
    }

    public String getLogTag() {
        return logTag;
    }

    public int getGlobalLogLevel() {
        return globalLogLevel;
    }

    public static final class Builder {
        private boolean debugEnabled;
        private boolean printLog = true;
        private String logTag = "Realtek";
        private int globalLogLevel = 2;

        public Builder debugEnabled(boolean enabled) {
            debugEnabled = enabled;
            return this;
        }

        public Builder printLog(boolean enabled) {
            printLog = enabled;
            return this;
        }

        public Builder logTag(String tag) {
            logTag = tag;
            return this;
        }

        public Builder globalLogLevel(int level) {
            globalLogLevel = level;
            return this;
        }

        public RtkConfigure build() {
            return new RtkConfigure(this);
        }
    }
}
