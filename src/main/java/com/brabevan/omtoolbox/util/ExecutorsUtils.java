/*
 * Builds ThreadPoolExecutor instances that match the standard fixed, cached and single-thread pool
 * shapes. Each pool gets its own thread factory, so its threads are named with the shared prefix
 * plus a counter that starts at 0 for that pool. Two pools can therefore both own a thread named
 * "omtoolbox-thread0".
 */
package com.brabevan.omtoolbox.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池封装
 */
public class ExecutorsUtils {

    private final static String THRED_NAME = "omtoolbox-thread";

    public static ExecutorService newFixedThreadPool(int nThreads) {

        ThreadFactory threadFactory = creatThreadFactory();

        // Core size equals maximum size and the queue is unbounded, so at most nThreads threads
        // ever run and extra tasks wait in the queue; the 60-second keep-alive does not end core
        // threads unless core timeout is enabled.
        ExecutorService executorService = new ThreadPoolExecutor(nThreads, nThreads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), threadFactory);

        return executorService;
    }

    public static ExecutorService newCachedThreadPool() {

        ThreadFactory threadFactory = creatThreadFactory();

        // A SynchronousQueue holds no tasks, so each submission goes to an idle thread or starts a
        // new one (up to Integer.MAX_VALUE); threads idle for 60 seconds are ended.
        ExecutorService executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), threadFactory);

        return executorService;
    }


    public static ExecutorService newSingleThreadPool() {
        ThreadFactory threadFactory = creatThreadFactory();

        // One worker and an unbounded queue mean tasks run one at a time in submission order.
        ExecutorService executorService = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), threadFactory);

        return executorService;
    }


    private static ThreadFactory creatThreadFactory() {
        // The counter is local to each factory, so numbering restarts at 0 for every pool created.
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, THRED_NAME + atomicInteger.getAndIncrement());//编号
            }
        };
    }

}
