/*
 * Counts reconnection attempts in shared static state and turns the count into a retry delay in
 * milliseconds.
 */
package xfkj.fitpro.strategy;

/**
 * 描述：BLE重连策略。默认重连次数为5次，前五次每30s重连一次，前五次重连失败后改为60s重连一次
 */
public class ReconnectionStrategy {
    private static int DURATION_FAST_CONNECT = 30 * 1000;
    private static int DURATION_LOW_CONNECT = 60 * 1000;
    private static int MAX_CONNECT_COUNT = 5;
    private static int mConnectionCount;

    public static void countConnection() {
        mConnectionCount++;
    }

    public static void resetCountConnection() {
        mConnectionCount = 0;
    }

    /**
     * Counts 0 to 4 give 30000; from the fifth counted attempt on, 60000 until reset.
     */
    public static int getConnectDuration() {
        return mConnectionCount < MAX_CONNECT_COUNT ? DURATION_FAST_CONNECT : DURATION_LOW_CONNECT;
    }
}
