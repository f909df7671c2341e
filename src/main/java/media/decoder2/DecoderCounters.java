/*
 * Mutable count of dropped buffers, with no locking of its own.
 */
package media.decoder2;

public final class DecoderCounters
{
    public int droppedBufferCount;
}
