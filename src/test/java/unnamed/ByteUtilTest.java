/*
 * Exercises ByteUtil's unsigned conversions, its unsigned comparisons, its RandomAccessFile reads
 * and writes, and its ByteBuffer and IntBuffer helpers. Most values sit at the edge of each width,
 * such as -1 and Long.MIN_VALUE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.junit.Test;

public class ByteUtilTest {

    @Test
    public void unsignedConversionsAndStrings() {
        // As a byte, -1 is 0xFF, which reads unsigned as 255; likewise a short gives 65535 and an
        // int gives 2^32-1.
        assertEquals(255, ByteUtil.unsignedByteToInt((byte) -1));
        assertEquals(65535, ByteUtil.unsignedShortToInt((short) -1));
        assertEquals(4294967295L, ByteUtil.unsignedIntToLong(-1));
        // Only the low byte of the char is kept, so 0x1234 gives 0x34.
        assertEquals(0x34, ByteUtil.charToUnsignedInt((char) 0x1234));
        assertEquals("18446744073709551615", ByteUtil.toUnsignedString(-1L));
        // Long.MIN_VALUE has only its top bit set, so in hex it prints as 8 followed by fifteen
        // zeros.
        assertEquals("8000000000000000", ByteUtil.toUnsignedString(Long.MIN_VALUE, 16));
        assertEquals("ff", ByteUtil.toUnsignedString((byte) -1, 16));
        assertEquals("4294967295", ByteUtil.toUnsignedString(-1));
        // 2^64-1 as a float rounds to about 1.8446744e19, which is why the tolerance is wide.
        assertEquals(1.8446744e19f, ByteUtil.unsignedLongToFloat(-1L), 1e12f);
        assertEquals(9.223372036854775808e18, ByteUtil.unsignedLongToDouble(Long.MIN_VALUE), 0);
        // 300.7 must become 300 before narrowing to a byte: 300 - 256 = 44.
        assertEquals(44, ByteUtil.floatToByte(300.7f));
    }

    @Test
    public void comparisonsUseUnsignedOrder() {
        // Read unsigned, 0xFF is 255 and so greater than 1, although signed it is -1.
        assertTrue(ByteUtil.compareUnsignedBytes((byte) -1, (byte) 1) > 0);
        assertTrue(ByteUtil.compareUnsignedShorts((short) 1, (short) -1) < 0);
        assertTrue(ByteUtil.compareUnsignedInts(-1, 0) > 0);
        // Read unsigned, MIN_VALUE is 2^63, one above MAX_VALUE.
        assertTrue(ByteUtil.compareUnsignedLongs(Long.MIN_VALUE, Long.MAX_VALUE) > 0);
        assertEquals(0, ByteUtil.compareUnsignedLongs(-1L, -1L));
    }

    @Test
    public void fileReadsAndWritesRoundTrip() throws Exception {
        File file = File.createTempFile("byteutil", ".bin");
        file.deleteOnExit();
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            ByteUtil.writeUnsignedByte(f, (byte) -2);
            ByteUtil.writeUnsignedShort(f, (short) -3);
            ByteUtil.writeIntValue(f, -4);
            ByteUtil.writeLongValue(f, -5L);
            // Only the low byte 0x41 of the char 0x0141 is written, and that is what readCharValue
            // returns.
            ByteUtil.writeCharAsByte(f, (char) 0x0141);
            // Offset 1 and length 2 write only the 8 and the 7.
            ByteUtil.writeBytes(f, new byte[] {9, 8, 7}, 1, 2);
            f.seek(0);
            assertEquals(-2, ByteUtil.readByteValue(f));
            assertEquals(-3, ByteUtil.readShortValue(f));
            assertEquals(-4, ByteUtil.readIntValue(f));
            assertEquals(-5L, ByteUtil.readLongValue(f));
            assertEquals(0x41, ByteUtil.readCharValue(f));
            byte[] two = new byte[2];
            // Reads the 8 and the 7, the last two bytes in the file.
            ByteUtil.readFullyBytes(f, two);
            assertEquals(8, two[0]);
            // At end of file, readBytesInto returns -1.
            assertEquals(-1, ByteUtil.readBytesInto(f, two, 0, 2));
        }
    }

    @Test
    public void bufferReadsAndWritesFollowTheBufferOrder() {
        // The buffer is little-endian, so 0x01020304 is stored as 04 03 02 01 and the byte at
        // index 0 is 4.
        ByteBuffer bb = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        ByteUtil.putIntValue(bb, 0x01020304);
        ByteUtil.putShort(bb, (short) 0x0506);
        ByteUtil.putByte(bb, (byte) 7);
        // An absolute write at index 8, just past the seven bytes the int, short and byte took.
        ByteUtil.putLongAt(bb, 8, -1L);
        assertEquals(4, ByteUtil.getByteAt(bb, 0));
        // flip sets the limit to the current position and rewinds to 0, so the relative reads
        // start at the first int.
        bb.flip();
        assertEquals(0x01020304, ByteUtil.getIntValue(bb));
        assertEquals(0x0506, ByteUtil.getShortValue(bb));
        assertEquals(7, ByteUtil.getByteValue(bb));

        IntBuffer ib = IntBuffer.allocate(4);
        ByteUtil.putIntArray(ib, new int[] {1, 2});
        // Offset 1 and length 2 of {5,6,7} put 6 and 7 after the 1 and 2, filling all four slots.
        ByteUtil.putIntRange(ib, new int[] {5, 6, 7}, 1, 2);
        // The absolute put replaces the 1 at index 0, leaving 9, 2, 6, 7.
        ByteUtil.putIntAt(ib, 0, 9);
        assertEquals(9, ByteUtil.getIntAt(ib, 0));
        assertEquals(7, ByteUtil.getIntAt(ib, 3));
    }
}
