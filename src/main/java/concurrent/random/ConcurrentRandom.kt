/*
 * Adapts Kotlin's Random API to ThreadLocalRandom, so each calling thread draws from its own
 * generator instead of sharing one.
 */
package concurrent.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ConcurrentRandom : AbstractPlatformRandom() {
    /**
     * Fetched anew on each access, since a cached instance would belong to whichever thread first
     * read it.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(
        from: Long,
        until: Long
    ): Long = ThreadLocalRandom.current().nextLong(from, until)
}
