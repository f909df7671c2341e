/*
 * Bit-flag base for decoder buffers: addFlags only ORs bits in, and the sign bit marks end of
 * stream.
 */
package media.decoder2;

public abstract class BufferFlags
{
    public int flags;
    
    public final void addFlags(int extraFlags) {
        flags = (flags | extraFlags);
    }
    
    public final boolean containsFlags(int flag) {
        return (flags & flag) == flag;
    }
    
    public final boolean isEndOfStream() {
        return containsFlags(Integer.MIN_VALUE);
    }
}
