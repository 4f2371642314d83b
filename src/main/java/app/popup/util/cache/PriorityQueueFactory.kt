/*
 * Each call to create returns a new java.util.PriorityQueue with initial capacity 4, ordered by
 * the comparator given at construction.
 */
package app.popup.util.cache

import java.util.PriorityQueue
import java.util.Queue

/**
 * 优先级队列创建
 */
class PriorityQueueFactory<V>(private val comparator: Comparator<V>) : QueueFactory<V> {

    override fun create(): Queue<V> {
        return PriorityQueue(DEFAULT_QUEUE_SIZE, comparator)
    }

    companion object {
        private const val DEFAULT_QUEUE_SIZE = 4
    }
}
