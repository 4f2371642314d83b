/*
 * Declares the single create method that gives callers a new waiting queue.
 */
package app.popup.util.cache

import java.util.Queue

/**
 * 队列工厂，封装了队列的创建逻辑
 */
interface QueueFactory<V> {

    fun create(): Queue<V>
}
