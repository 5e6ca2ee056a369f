/*
 * Wraps a DataSource2 as a MediaInput with a read position and a separate peek position that runs
 * ahead of it. Bytes already pulled from the source sit in buffer from index 0 up to bufferLimit,
 * and bufferOffset marks the peek position among them, so getPosition is committedPosition plus
 * bufferOffset. Reads and skips first consume bytes from the front of buffer through discardBytes,
 * and only then call readFromSource. committedPosition changes only in commitBytesRead, so peeking
 * never moves it.
 */
package ads.internal;

import static java.lang.Math.min;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements MediaInput {
    static {
        // Runs once, when the class is first initialized.
        LibraryLoader.register("media3.extractor");
    }

    public final DataSource2 dataSource;
    public final long streamLength;
    /**
     * Throwaway target for skipped source bytes; its length caps how much one source read can
     * skip.
     */
    public final byte[] scratchBuffer = new byte[4096];

    public long committedPosition;
    /**
     * Holds unconsumed source bytes from index 0 to bufferLimit; starts at 64 KiB and is resized
     * by ensureCapacity and discardBytes.
     */
    public byte[] buffer;
    public int bufferOffset;
    public int bufferLimit;

    public BufferedExtractorInput(DataSource2 dataSource, long initialPosition, long streamLength) {
        this.dataSource = dataSource;
        this.committedPosition = initialPosition;
        this.streamLength = streamLength;
        buffer = new byte[65536];
    }

    @Override
    public int skip(int length) {
        // Buffered bytes are consumed first, and the source is read only when none were buffered,
        // so one call may skip fewer than length bytes.
        int skipped = min(bufferLimit, length);
        discardBytes(skipped);
        if (skipped == 0) {
            skipped = readFromSource(scratchBuffer, 0, min(length, scratchBuffer.length), 0, true);
        }
        commitBytesRead(skipped);
        return skipped;
    }

    @Override
    public void skipFully(int length) {
        skipFullyAllowEnd(length, false);
    }

    public final boolean skipFullyAllowEnd(int length, boolean allowEnd) {
        int skipped = min(bufferLimit, length);
        discardBytes(skipped);
        while (skipped < length && skipped != -1) {
            // The offset -skipped cancels the count that readFromSource adds, so each chunk lands
            // at scratchBuffer index 0 and is at most 4096 bytes; for length 10000 with nothing
            // buffered and full source reads, skipped goes 4096, 8192, 10000.
            skipped = readFromSource(scratchBuffer, -skipped, min(length, skipped + scratchBuffer.length), skipped, allowEnd);
        }
        commitBytesRead(skipped);
        return skipped != -1;
    }

    @Override
    public boolean peekFullyAllowEnd(byte[] target, int offset, int length, boolean allowEnd) {
        if (!advancePeekBuffer(length, allowEnd)) {
            return false;
        }
        // advancePeekBuffer has moved bufferOffset past the requested bytes, so they start length
        // bytes before it.
        System.arraycopy(buffer, bufferOffset - length, target, offset, length);
        return true;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        int bytesRead = 0;
        if (bufferLimit != 0) {
            bytesRead = min(bufferLimit, length);
            // Buffered data starts at index 0, so a read copies from there whatever the current
            // peek position.
            System.arraycopy(buffer, 0, target, offset, bytesRead);
            discardBytes(bytesRead);
        }
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, length, 0, true);
        }
        commitBytesRead(bytesRead);
        return bytesRead;
    }

    @Override
    public boolean readFullyAllowEnd(byte[] target, int offset, int length, boolean allowEnd) {
        int bytesRead = 0;
        if (bufferLimit != 0) {
            bytesRead = min(bufferLimit, length);
            System.arraycopy(buffer, 0, target, offset, bytesRead);
            discardBytes(bytesRead);
        }
        while (bytesRead < length && bytesRead != -1) {
            // Once some bytes came from the buffer, an end of input throws EOFException even with
            // allowEnd set, because readFromSource returns -1 only when bytesAlreadyRead is 0.
            bytesRead = readFromSource(target, offset, length, bytesRead, allowEnd);
        }
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        peekFullyAllowEnd(target, offset, length, false);
    }

    @Override
    public int readBuffered(byte[] target, int offset, int length) {
        ensureCapacity(length);
        int available = bufferLimit - bufferOffset;
        int bytesRead;
        if (available == 0) {
            // Source bytes go into buffer at the peek position before being copied out, so they
            // stay available to later reads and re-peeks.
            bytesRead = readFromSource(buffer, bufferOffset, length, 0, true);
            if (bytesRead == -1) {
                return -1;
            }
            bufferLimit += bytesRead;
        } else {
            bytesRead = min(length, available);
        }
        System.arraycopy(buffer, bufferOffset, target, offset, bytesRead);
        bufferOffset += bytesRead;
        return bytesRead;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        readFullyAllowEnd(target, offset, length, false);
    }

    @Override
    public long getPosition() {
        return committedPosition + bufferOffset;
    }

    @Override
    public long getCommittedPosition() {
        return committedPosition;
    }

    @Override
    public long getLength() {
        return streamLength;
    }

    @Override
    public void resetPeekPosition() {
        // Buffered bytes are kept, so peeking again replays them without touching the source.
        bufferOffset = 0;
    }

    @Override
    public void ensurePeeked(int length) {
        advancePeekBuffer(length, false);
    }

    // Helper methods

    public final boolean advancePeekBuffer(int length, boolean allowEnd) {
        ensureCapacity(length);
        int available = bufferLimit - bufferOffset;
        while (available < length) {
            // available counts bytes buffered past the peek position; passing it as
            // bytesAlreadyRead appends new source bytes right after them.
            available = readFromSource(buffer, bufferOffset, length, available, allowEnd);
            if (available == -1) {
                return false;
            }
            bufferLimit = bufferOffset + available;
        }
        bufferOffset += length;
        return true;
    }

    public final int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEnd) {
        try {
            // Checking and clearing the interrupt flag before each source read lets a blocked
            // extraction be cancelled with InterruptedIOException.
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            // Returns the running total; -1 comes back only when nothing was read yet and allowEnd
            // is true, otherwise an end of input throws EOFException.
            int read = dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
            if (read == -1) {
                if (bytesAlreadyRead == 0 && allowEnd) {
                    return -1;
                } else {
                    throw new EOFException();
                }
            }
            return bytesAlreadyRead + read;
        } catch (IOException e) {
            // Lets IOException propagate from methods that declare no throws clause.
            throw rethrow(e);
        }
    }

    public final void commitBytesRead(int bytesRead) {
        // -1 marks end of input and must not be added to the position.
        if (bytesRead != -1) {
            committedPosition += bytesRead;
        }
    }

    public final void ensureCapacity(int additionalRequired) {
        int requiredLength = bufferOffset + additionalRequired;
        if (requiredLength > buffer.length) {
            // The new length is computed from twice the current length with bounds requiredLength
            // plus 64 KiB and requiredLength plus 512 KiB.
            int newLen = MathUtils.constrainToRange(2 * buffer.length, requiredLength + 65536, requiredLength + 524288);
            buffer = Arrays.copyOf(buffer, newLen);
        }
    }

    public final void discardBytes(int bytesConsumed) {
        bufferLimit -= bytesConsumed;
        // Resetting the peek position means bytes peeked before a read or skip must be peeked
        // again.
        bufferOffset = 0;
        byte[] newBuffer = buffer;
        // Shrinks only when more than 512 KiB would sit unused: a 700000-byte buffer keeping
        // 100000 bytes (below 175712) becomes a 165536-byte one.
        if (bufferLimit < buffer.length - 524288) {
            newBuffer = new byte[bufferLimit + 65536];
        }
        System.arraycopy(buffer, bytesConsumed, newBuffer, 0, bufferLimit);
        buffer = newBuffer;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so the exception is thrown unchanged; the return type only lets
        // callers write throw rethrow(e).
        throw (T) t;
    }
}
