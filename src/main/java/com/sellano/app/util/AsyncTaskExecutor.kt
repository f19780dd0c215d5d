/*
 * Runs AsyncTasks on a dedicated thread pool instead of AsyncTask's default executor, and returns
 * the task so calls can be chained. The pool keeps 10 core threads and queues at most 30 waiting
 * tasks. When the queue is full it adds threads up to 30, and each extra thread stops after 10
 * idle seconds. Under the standard ThreadPoolExecutor rules, about 30 running plus 30 queued tasks
 * can be held; a further submission is rejected with an exception.
 */
package com.sellano.app.util

import android.os.AsyncTask
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object AsyncTaskExecutor {
    private val LOG_TAG: String = "AsyncTaskExecutor"
    private val CORE_POOL_SIZE: Int = 10
    private val MAXIMUM_POOL_SIZE: Int = 30
    private val KEEP_ALIVE: Int = 10
    private val TIME_UNIT: TimeUnit = TimeUnit.SECONDS
    /**
     * The bounded capacity is what lets the pool grow past the core size; with an unbounded queue
     * it would never exceed 10 threads.
     */
    private val concurrentPoolWorkQueue: BlockingQueue<Runnable> = LinkedBlockingQueue(MAXIMUM_POOL_SIZE)
    private val concurrentThreadFactory: ThreadFactory = AsyncTaskThreadFactory()
    private val concurrentExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE.toLong(),
            TIME_UNIT,
            concurrentPoolWorkQueue,
            concurrentThreadFactory
        )

    fun <Params, Progress, Result> executeConcurrently(task: AsyncTask<Params, Progress, Result>, vararg params: Params): AsyncTask<Params, Progress, Result> {
        // AsyncTask allows each instance to execute only once; a second call throws
        // IllegalStateException.
        task.executeOnExecutor(concurrentExecutor, *params)
        return task
    }

    fun <Params, Progress, Result> executeConcurrently(task: AsyncTask<Params, Progress, Result>): AsyncTask<Params, Progress, Result> {
        task.executeOnExecutor(concurrentExecutor)
        return task
    }

    fun checkConnectionAndExecute(activity: AppCompatActivity, task: AsyncTask<*, *, *>) {
        DeviceUtil.isNetworkConnected(activity)
    }

    fun checkConnectionAndExecute(fragment: Fragment, task: AsyncTask<*, *, *>) {
    }

    /**
     * Numbers threads "AsyncTask #1", "#2", and so on; the counter is atomic because the pool can
     * ask for threads from several submitting threads.
     */
    private class AsyncTaskThreadFactory : ThreadFactory {
        private val count = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            return Thread(r, "AsyncTask #" + count.getAndIncrement())
        }
    }
}
