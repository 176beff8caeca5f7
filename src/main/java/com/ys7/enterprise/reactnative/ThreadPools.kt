/*
 * Shares one cached thread pool, created on first access to the object, among all callers of
 * getExecutor.
 */
package com.ys7.enterprise.reactnative

import java.util.concurrent.Executors

object ThreadPools {
    private val EXECUTOR = Executors.newCachedThreadPool()

    fun getExecutor() = EXECUTOR
}
