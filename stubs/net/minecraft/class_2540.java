// Stand-in for the game's PacketByteBuf: bytes written and then read in order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Holds only longs, unlike the game's buffer, which also writes ints, strings and more.
 */
public class class_2540 {
    private byte[] bytes = new byte[0];
    private int readerIndex;

    public class_2540 writeLong(long value) {
        int at = bytes.length;
        bytes = Arrays.copyOf(bytes, at + Long.BYTES);
        ByteBuffer.wrap(bytes).putLong(at, value);
        return this;
    }

    public long readLong() {
        if (readerIndex + Long.BYTES > bytes.length) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(8) exceeds writerIndex(" + bytes.length + ")");
        long value = ByteBuffer.wrap(bytes).getLong(readerIndex);
        readerIndex += Long.BYTES;
        return value;
    }
}
