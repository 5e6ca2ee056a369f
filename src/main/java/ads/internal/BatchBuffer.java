/*
 * Gathers several decoder input buffers into one batch by copying each buffer's bytes into this
 * buffer's own data. queueInput accepts buffers until the count limit, a flag mismatch or the byte
 * limit stops it, and clear resets the count so that a new batch can begin.
 */
package ads.internal;

import java.nio.ByteBuffer;

import ads.common.Helpers;

public final class BatchBuffer
extends DecoderBuffer {
    public long timestampUs;
    public int maxPendingCount = 32;
    public int pendingCount;

    public BatchBuffer() {
        super(2, 0);
    }

    @Override
    public final void clear() {
        super.clear();
        this.pendingCount = 0;
    }

    public final boolean queueInput(DecoderBuffer buffer) {
        Helpers.checkArgument(!buffer.hasFlag(1073741824));
        Helpers.checkArgument(!buffer.hasFlag(268435456));
        Helpers.checkArgument(!buffer.hasFlag(4));
        if (this.hasPendingData()) {
            // A buffer is refused when the batch already holds maxPendingCount entries (32 by
            // default), or when its top-bit flag differs from the batch's flag, which keeps every
            // batch uniform on that flag.
            if (this.pendingCount >= this.maxPendingCount) return false;
            if (buffer.hasFlag(Integer.MIN_VALUE) != this.hasFlag(Integer.MIN_VALUE)) {
                return false;
            }
            ByteBuffer byteBuffer = buffer.data;
            ByteBuffer byteBuffer2;
            // The batch is capped at 3,072,000 bytes: with 3,000,000 bytes already written, a
            // 100,000-byte input is refused and returns false.
            if (byteBuffer != null && (byteBuffer2 = this.data) != null && byteBuffer2.position() + byteBuffer.remaining() > 3072000) {
                return false;
            }
        }
        // The first buffer queued sets the batch start time and carries over flag 1, while
        // timestampUs, set below, tracks the time of the last buffer.
        if (this.pendingCount++ == 0) {
            this.timeUs = buffer.timeUs;
            if (buffer.hasFlag(1)) {
                this.flags = 1;
            }
        }
        if (buffer.hasFlag(Integer.MIN_VALUE)) {
            this.flags = Integer.MIN_VALUE;
        }
        ByteBuffer byteBuffer = buffer.data;
        if (byteBuffer != null) {
            this.ensureCapacity(byteBuffer.remaining());
            this.data.put(byteBuffer);
        }
        this.timestampUs = buffer.timeUs;
        return true;
    }

    public final boolean hasPendingData() {
        if (this.pendingCount > 0) {
            return true;
        }
        return false;
    }
}
