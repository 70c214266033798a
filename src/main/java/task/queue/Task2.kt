/*
 * Base for a named task that may belong to at most one TaskQueue, with the delay left for
 * subclasses to supply.
 */
package task.queue

import okhttp3.internal.concurrent.TaskQueue

abstract class Task2 constructor(val name: String, val cancelable: Boolean = true) {
    var timestamp = -1L
    var queue: TaskQueue? = null

    fun attachQueue(queue: TaskQueue) {
        if (this.queue === queue) {
            return  // This task is already in the corresponding queue.
        }
        // Reaching here with a queue already set means a different queue, so check throws
        // IllegalStateException.
        check(this.queue == null) { "task is in multiple queues" }
        this.queue = queue
    }

    abstract fun getDelay(): Long

    override fun toString(): String {
        return name
    }
}
