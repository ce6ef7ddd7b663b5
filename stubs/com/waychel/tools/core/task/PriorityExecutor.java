/*
 * Stand-in for the com.waychel.tools toolkit's executor (an outside library that can't be had): a
 * pool of the given size whose waiting tasks run by priority (tasks compare themselves).
 */
package com.waychel.tools.core.task;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityExecutor extends ThreadPoolExecutor {

    public PriorityExecutor(int poolSize) {
        super(poolSize, poolSize, 1, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
        allowCoreThreadTimeOut(true);
    }
}
