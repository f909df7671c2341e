/*
 * Runs decoding on its own thread over fixed pools of input and output buffers, which it shares
 * with the caller under one lock. The caller dequeues a free input buffer, fills it and queues it.
 * The thread waits until an input is queued and an output buffer is free, decodes outside the
 * lock, then queues the output for dequeueOutputBuffer or releases it. A decode error is stored
 * and rethrown by the next dequeue or queue call. flush drops pending buffers and marks the next
 * decode as a reset; release stops the thread and joins it.
 */
package media.decoder2;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;

import g6.a_2;
import s5.c_2;
import s5.d_2;
import s5.g_2;
import s5.i_2;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends DecoderOutputBuffer,
    E extends Exception> implements Decoder
{
    /**
     * Guards every mutable field below; the decode thread also waits on this monitor and is woken
     * through it.
     */
    public final Object lock;
    public final ArrayDeque<I> queuedInputBuffers;
    public final ArrayDeque<O> queuedOutputBuffers;
    /**
     * Both pools work as stacks: the first count slots hold free buffers, and the count is the
     * index where the next freed buffer goes.
     */
    public final I[] availableInputBuffers;
    public final O[] availableOutputBuffers;
    public int availableInputBufferCount;
    public int availableOutputBufferCount;
    @Nullable
    public I inputBuffer;
    public E exception;
    public boolean flushed;
    public boolean released;
    public final Thread decodeThread;
    
    @Nullable
    public abstract E decode(final I inputBuffer, final O outputBuffer,
                             final boolean isReused);
    
    public SimpleDecoder(final I[] inputBuffers, final O[] outputBuffers)
    {
        super();
        lock = new Object();
        queuedInputBuffers = new ArrayDeque<>();
        queuedOutputBuffers = new ArrayDeque<>();
        availableInputBuffers = inputBuffers;
        availableInputBufferCount = inputBuffers.length;
        // Every slot is overwritten with a new i_2, so only the length of the passed array
        // matters.
        for(int i = 0; i < availableInputBufferCount; ++i)
            availableInputBuffers[i] = (I) new i_2();
        
        availableOutputBuffers = outputBuffers;
        availableOutputBufferCount = outputBuffers.length;
        for(int j = 0; j < availableOutputBufferCount; ++j)
        {
            availableOutputBuffers[j] = (O) new d_2((c_2) this);
        }
        
        // Started from inside the constructor; it loops until decodeLoop returns false, which
        // happens on release or after a decode error, and it turns an interrupt into an
        // IllegalStateException.
        decodeThread = new Thread() {
            @Override
            public final void run() {
                try {
                    while (decodeLoop()) {}
                    return;
                } catch (final InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        decodeThread.start();
    }
    
    @Nullable
    public final I dequeueInputBuffer() throws E
    {
        synchronized (lock)
        {
            maybeThrowException();
            // Only one input buffer may be held at a time; it must be queued before another is
            // dequeued.
            a_2.h(inputBuffer == null);
            // Gives null while every input buffer is queued or being decoded.
            if(availableInputBufferCount == 0) {
                inputBuffer = null;
            } else {
                inputBuffer = availableInputBuffers[--availableInputBufferCount];
            }
            return inputBuffer;
        }
    }
    
    public final void queueInputBuffer(final Object buffer) throws E
    {
        final I inputBuffer = (I) buffer;
        synchronized (lock)
        {
            maybeThrowException();
            // The queued buffer must be the one last handed out by dequeueInputBuffer.
            a_2.c(inputBuffer == this.inputBuffer);
            queuedInputBuffers.addLast(inputBuffer);
            // Runs while the lock is still held, which lock.notify requires.
            notifyDecoderThread();
            this.inputBuffer = null;
        }
    }
    
    @Nullable
    public final O dequeueOutputBuffer() throws E
    {
        synchronized (lock)
        {
            maybeThrowException();
            O outputBuffer;
            // Null means no decoded output is ready yet, so the caller polls again.
            if(queuedOutputBuffers.isEmpty()) {
                outputBuffer = null;
            } else {
                outputBuffer = queuedOutputBuffers.removeFirst();
            }
            return outputBuffer;
        }
    }
    
    public final void flush()
    {
        synchronized (lock)
        {
            // The decode thread reads and clears this mark, so the next decode call receives true
            // and output finished in the meantime is dropped.
            flushed = true;
            if(inputBuffer != null)
            {
                releaseInputBuffer(inputBuffer);
                inputBuffer = null;
            }
            while(!queuedInputBuffers.isEmpty())
            {
                I inputBuffer = queuedInputBuffers.removeFirst();
                releaseInputBuffer(inputBuffer);
            }
            while(!queuedOutputBuffers.isEmpty())
                queuedOutputBuffers.removeFirst().releaseOutputBuffer();
        }
    }
    
    public final void release()
    {
        synchronized (lock) {
            // Set under the lock, so the waiting decode thread sees it after notify and leaves its
            // loop.
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (final InterruptedException e) {
            // Restores the interrupt status instead of losing it.
            Thread.currentThread().interrupt();
        }
    }
    
    public final boolean decodeLoop() throws InterruptedException {
        final I inputBuffer;
        final O outputBuffer;
        final boolean resetDecoder;
        synchronized (lock) {
            boolean hasPendingInput = !queuedInputBuffers.isEmpty();
            boolean hasAvailableOutput = (availableOutputBufferCount > 0);
            // Both conditions are checked again after each wake-up, because a notify can arrive
            // when only one of them holds.
            while (!released && !(hasPendingInput && hasAvailableOutput)) {
                lock.wait();
                hasPendingInput = !queuedInputBuffers.isEmpty();
                hasAvailableOutput = (availableOutputBufferCount > 0);
            }
            if (released) {
                return false;
            }
            inputBuffer = queuedInputBuffers.removeFirst();
            // The output buffer is popped while the lock is held, which reserves it before
            // decoding starts without the lock.
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
            // The flush mark is read and cleared in one locked step, so only one decode sees the
            // reset.
            resetDecoder = flushed;
            flushed = false;
        }
        // An input carrying flag 4 skips decoding and passes that flag to the output.
        if (inputBuffer.containsFlags(4)) {
            outputBuffer.addFlags(4);
        }
        else {
            // End of stream is copied to the output before decoding.
            if (inputBuffer.isEndOfStream()) {
                outputBuffer.addFlags(-2147483648);
            }
            E extractorDecoderException;
            try {
                // Decoding runs without the lock, so the caller can queue input and dequeue output
                // at the same time.
                extractorDecoderException = decode(inputBuffer, outputBuffer, resetDecoder);
            }
            catch (final RuntimeException e) {
                // Runtime exceptions and out-of-memory errors are wrapped in g_2, so they come
                // back the same way as a returned error.
                extractorDecoderException = (E)new g_2("Unexpected decode error", (Throwable)e);
            }
            catch (final OutOfMemoryError e2) {
                extractorDecoderException = (E)new g_2("Unexpected decode error", (Throwable)e2);
            }
            if (extractorDecoderException != null) {
                synchronized (lock) {
                    // Storing the error and returning false ends the decode thread; the next
                    // caller-side call rethrows it.
                    exception = (E)extractorDecoderException;
                    return false;
                }
            }
        }
        synchronized (lock) {
            // A flush during decoding makes this output stale, so it is released rather than
            // queued; an end-of-stream output is also released and not delivered.
            if (flushed) {
                outputBuffer.releaseOutputBuffer();
            }
            else if (outputBuffer.isEndOfStream()) {
                outputBuffer.releaseOutputBuffer();
            }
            else {
                queuedOutputBuffers.addLast(outputBuffer);
            }
            // On every path without an error, the input is cleared and pushed back onto the free
            // stack.
            releaseInputBuffer(inputBuffer);
        }
        return true;
    }
    
    public final void notifyDecoderThread() {
        // Must be called with the lock held; it wakes the decode thread only when that thread has
        // work.
        final boolean hasPendingInput = !queuedInputBuffers.isEmpty();
        final boolean hasAvailableOutput = availableOutputBufferCount > 0;
        if (hasPendingInput && hasAvailableOutput) {
            lock.notify();
        }
    }
    
    public final void maybeThrowException() throws E {
        if (exception != null) {
            throw exception;
        }
    }
    
    /**
     * Clears flags and data, then pushes the buffer at index availableInputBufferCount and raises
     * the count.
     */
    public final void releaseInputBuffer(final I inputBuffer) {
        inputBuffer.clearData();
        availableInputBuffers[availableInputBufferCount++] = (I)inputBuffer;
    }
}
