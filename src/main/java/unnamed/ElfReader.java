/*
 * Reads fixed-size unsigned fields from a file at absolute offsets through one FileChannel. Each
 * read fills the caller's buffer from position 0 and decodes it in that buffer's byte order, so
 * the buffer needs a capacity of at least 8 and the file's byte order.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads unsigned fields of an ELF file at an offset, in the byte order of the buffer it is given. */
public class ElfReader implements Closeable {
    private final FileChannel channel;

    public ElfReader(File file) throws IOException {
        this.channel = new RandomAccessFile(file, "r").getChannel();
    }

    public int readHalf(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return ByteUtil.unsignedShortToInt(buffer.getShort());
    }

    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return ByteUtil.unsignedIntToLong(buffer.getInt());
    }

    /** An unsigned 64-bit field, kept in a long's 64 bits. */
    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        // The limit caps the read at the field's size, so a 2-byte field never pulls in the bytes
        // after it.
        buffer.limit(length);
        while (buffer.hasRemaining()) {
            // A positional read leaves the channel's own position unchanged and may return fewer
            // bytes than asked for, so the loop continues at offset plus the bytes read so far.
            // Example: for 8 bytes at offset 100, if the first read returns 3 bytes, the next one
            // reads at 103.
            if (channel.read(buffer, offset + buffer.position()) < 0) {
                throw new EOFException("ELF field at " + offset + " lies past the end of the file");
            }
        }
        // Rewinds so that the get call decodes from the field's first byte.
        buffer.position(0);
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
