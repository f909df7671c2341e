/*
 * Decoded output with a timestamp; each subclass decides what releaseOutputBuffer does.
 */
package media.decoder2;

public abstract class DecoderOutputBuffer extends BufferFlags
{
    public long timeUs;
    
    public abstract void releaseOutputBuffer();
    
}
