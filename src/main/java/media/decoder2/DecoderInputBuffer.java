/*
 * Decoder input buffer whose ByteBuffer grows on demand according to an allocation mode. Mode 1
 * makes heap buffers, mode 2 makes direct buffers, and any other mode refuses to grow and throws.
 */
package media.decoder2;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends BufferFlags
{
    public final CryptoInfoHolder cryptoInfo;
    public final int allocationMode;
    public ByteBuffer data;
    public long timeUs;
    
    public DecoderInputBuffer(int bufferReplacementMode)
    {
        this.cryptoInfo = new CryptoInfoHolder();
        allocationMode = bufferReplacementMode;
    }
    
    public final void clearData()
    {
        // Flags are reset along with the data, so a reused buffer does not carry end-of-stream or
        // other bits into the next sample.
        flags = 0;
        if(data != null)
            data.clear();
    }
    
    public final ByteBuffer allocateBuffer(final int bufferSize)
    {
        return switch(allocationMode)
        {
            case 1 -> ByteBuffer.allocate(bufferSize);
            case 2 -> ByteBuffer.allocateDirect(bufferSize);
            default -> {
                final int bufferCapacity;
                if(data == null)
                    bufferCapacity = 0;
                else
                    bufferCapacity = data.capacity();
                
                // In a mode that cannot allocate, the message gives current capacity against the
                // request, e.g. "Buffer too small (0 < 512)" while data is still null.
                throw new IllegalStateException("Buffer too small (" + bufferCapacity + " < " + bufferSize + ")");
            }
        };
    }
    
    public final void ensureSpaceForWrite(final int length)
    {
        if(data == null)
        {
            data = allocateBuffer(length);
            return;
        }
        
        final int capacity = data.capacity();
        final int position = data.position();
        final int requiredCapacity = position + length;
        // Example: capacity 100, position 60, length 50 needs 110, so a 110-byte buffer is
        // allocated, the first 60 bytes are copied, and the new position is 60.
        if(capacity >= requiredCapacity) return;
        
        final ByteBuffer newData = allocateBuffer(requiredCapacity);
        if(position > 0)
        {
            data.position(0);
            data.limit(position);
            newData.put(data);
        }
        data = newData;
    }
    
    public final void flip()
    {
        data.flip();
    }
}
