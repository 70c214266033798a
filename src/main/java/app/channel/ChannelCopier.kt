/*
 * Moves byte ranges between a FileChannel and an okio Buffer, repeating the channel's transfer
 * call and advancing the file position by each returned count until the requested total has moved.
 */
package app.channel

import java.io.IOException
import java.nio.channels.FileChannel
import okio.Buffer

class ChannelCopier(val channel: FileChannel) {
    fun transferTo(position: Long, sink: Buffer, count: Long) {
        var currentPos = position
        if (count < 0) throw IndexOutOfBoundsException()
        var remaining = count
        while (remaining > 0) {
            val bytesWritten = channel.transferTo(currentPos, remaining, sink)
            remaining -= bytesWritten
            currentPos += bytesWritten
        }
    }

    @Throws(IOException::class)
    fun transferFrom(position: Long, source: Buffer, count: Long) {
        var currentPos = position
        // Only the write direction checks the buffer's size, so asking for 10 bytes from a 6-byte
        // buffer throws before any write.
        if (count < 0 || count > source.size) throw IndexOutOfBoundsException()
        var remaining = count
        while (remaining > 0) {
            val bytesRead = channel.transferFrom(source, currentPos, remaining)
            remaining -= bytesRead
            currentPos += bytesRead
        }
    }
}
