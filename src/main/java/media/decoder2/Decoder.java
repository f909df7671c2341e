/*
 * Buffer-queue decoder contract: take an input buffer, fill it, queue it, then poll for output.
 */
package media.decoder2;

public interface Decoder<I, O, E extends Exception>
{
    I dequeueInputBuffer() throws E;
    
    void queueInputBuffer(I inputBuffer) throws E;
    
    O dequeueOutputBuffer() throws E;
    
    void flush();
    
    void release();
}
