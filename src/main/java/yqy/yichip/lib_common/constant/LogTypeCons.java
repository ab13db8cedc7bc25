/*
 * Integer codes that mark a log entry as plain info, success or failure.
 */
package yqy.yichip.lib_common.constant;

/**
 * 日志类型
 */

public class LogTypeCons {
    public static final int LOG_INFO_BLACK = 0;
    public static final int LOG_SUC_GREEN = 1;
    public static final int LOG_FAIL_RED = 2;
}
