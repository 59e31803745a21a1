/*
 * Gathers static helpers for reading and writing primitive values through RandomAccessFile and NIO
 * buffers, and for treating signed Java integers as unsigned. The read, write, get and put methods
 * pass straight through to the wrapped stream or buffer, so position, byte order and end-of-file
 * behaviour are those of that object. The conversion methods mask a value to the width of its
 * source type. They widen through the private toBigInteger when a value may not fit a signed long.
 * Unsigned values are compared by shifting them into signed range.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public final class ByteUtil {

    /**
     * Throwing here makes even reflective instantiation fail; every member is static.
     */
    private ByteUtil() {
        throw new Error("Do not instantiate");
    }

    /**
     * The masked int still goes through writeByte, which writes only its low 8 bits, so the byte
     * on disk equals v.
     */
    public static void writeUnsignedByte(RandomAccessFile f, byte v) throws IOException {
        f.writeByte(unsignedByteToInt(v));
    }

    public static byte readByteValue(RandomAccessFile f) throws IOException {
        return f.readByte();
    }

    /**
     * Only the low 8 bits of v survive the mask, yet writeChar writes two bytes. For 'A' (0x41)
     * the file gets 0x00 0x41, and a char above 0xFF loses its high byte.
     */
    public static void writeCharAsByte(RandomAccessFile f, char v) throws IOException {
        f.writeChar(charToUnsignedInt(v));
    }

    public static char readCharValue(RandomAccessFile f) throws IOException {
        return f.readChar();
    }

    public static void writeBytes(RandomAccessFile f, byte[] b, int off, int len) throws IOException {
        f.write(b, off, len);
    }

    public static void writeUnsignedShort(RandomAccessFile f, short v) throws IOException {
        f.writeShort(unsignedShortToInt(v));
    }

    public static short readShortValue(RandomAccessFile f) throws IOException {
        return f.readShort();
    }

    public static void writeLongValue(RandomAccessFile f, long v) throws IOException {
        f.writeLong(v);
    }

    public static long readLongValue(RandomAccessFile f) throws IOException {
        return f.readLong();
    }

    public static void writeIntValue(RandomAccessFile f, int v) throws IOException {
        f.writeInt(v);
    }

    public static int readIntValue(RandomAccessFile f) throws IOException {
        return f.readInt();
    }

    /**
     * Returns the count actually read, which may be less than len, or -1 at end of file.
     * readFullyBytes is the variant that fills the whole array or throws.
     */
    public static int readBytesInto(RandomAccessFile f, byte[] b, int off, int len) throws IOException {
        return f.read(b, off, len);
    }

    public static void readFullyBytes(RandomAccessFile f, byte[] b) throws IOException {
        f.readFully(b);
    }

    public static ByteBuffer wrapBytes(byte[] b) {
        return ByteBuffer.wrap(b);
    }

    public static ByteBuffer wrapBytesRange(byte[] b, int off, int len) {
        return ByteBuffer.wrap(b, off, len);
    }

    public static byte getByteValue(ByteBuffer bb) {
        return bb.get();
    }

    public static byte getByteAt(ByteBuffer bb, int i) {
        return bb.get(i);
    }

    public static ByteBuffer getBytesRange(ByteBuffer bb, byte[] b, int off, int len) {
        return bb.get(b, off, len);
    }

    public static void getBytes(ByteBuffer bb, byte[] b) {
        bb.get(b);
    }

    public static ByteBuffer putByte(ByteBuffer bb, byte b) {
        return bb.put(b);
    }

    public static ByteBuffer putByteAt(ByteBuffer bb, int i, byte b) {
        return bb.put(i, b);
    }

    public static int getIntValue(ByteBuffer bb) {
        return bb.getInt();
    }

    public static int getIntAt(IntBuffer ib, int i) {
        return ib.get(i);
    }

    public static IntBuffer putIntElement(IntBuffer ib, int i) {
        return ib.put(i);
    }

    public static IntBuffer putIntAt(IntBuffer ib, int i, int v) {
        return ib.put(i, v);
    }

    public static IntBuffer putIntArray(IntBuffer ib, int[] src) {
        return ib.put(src);
    }

    public static IntBuffer putIntRange(IntBuffer ib, int[] src, int off, int len) {
        return ib.put(src, off, len);
    }

    public static short getShortValue(ByteBuffer bb) {
        return bb.getShort();
    }

    public static ByteBuffer putShort(ByteBuffer bb, short s) {
        return bb.putShort(s);
    }

    public static ByteBuffer putShortAt(ByteBuffer bb, int i, short s) {
        return bb.putShort(i, s);
    }

    public static ByteBuffer putIntValue(ByteBuffer bb, int i) {
        return bb.putInt(i);
    }

    public static ByteBuffer putIntAtOffset(ByteBuffer bb, int i, int v) {
        return bb.putInt(i, v);
    }

    public static ByteBuffer putLongAt(ByteBuffer bb, int i, long l) {
        return bb.putLong(i, l);
    }

    /**
     * Masking undoes sign extension: byte -1 widens to int -1, and -1 & 0xFF is 255.
     */
    public static int unsignedByteToInt(byte b) {
        return b & 0xFF;
    }

    public static long unsignedByteToLong(byte b) {
        return b & 0xFF;
    }

    public static short unsignedByteToShort(byte b) {
        return (short) (b & 0xFF);
    }

    public static float unsignedByteToFloat(byte b) {
        return toBigInteger(unsignedByteToLong(b)).floatValue();
    }

    public static double unsignedByteToDouble(byte b) {
        return toBigInteger(unsignedByteToLong(b)).doubleValue();
    }

    public static int charToUnsignedInt(char c) {
        return c & 0xFF;
    }

    public static long unsignedCharToLong(char c) {
        return c & 0xFF;
    }

    public static short charToShort(char c) {
        return (short) (c & 0xFF);
    }

    public static int unsignedShortToInt(short s) {
        return s & 0xFFFF;
    }

    public static long unsignedShortToLong(short s) {
        return s & 0xFFFF;
    }

    public static float unsignedShortToFloat(short s) {
        return toBigInteger(unsignedShortToLong(s)).floatValue();
    }

    public static double unsignedShortToDouble(short s) {
        return toBigInteger(unsignedShortToLong(s)).doubleValue();
    }

    /**
     * The long mask keeps all 32 bits without a sign: int -1 becomes 4294967295.
     */
    public static long unsignedIntToLong(int i) {
        return i & 0xFFFFFFFFL;
    }

    public static float unsignedIntToFloat(int i) {
        return toBigInteger(unsignedIntToLong(i)).floatValue();
    }

    public static double unsignedIntToDouble(int i) {
        return toBigInteger(unsignedIntToLong(i)).doubleValue();
    }

    /**
     * The long is read as an unsigned 64-bit value, so -1L converts to about 1.8446744E19 rather
     * than -1.
     */
    public static float unsignedLongToFloat(long l) {
        return toBigInteger(l).floatValue();
    }

    public static double unsignedLongToDouble(long l) {
        return toBigInteger(l).doubleValue();
    }

    /**
     * Java narrows a float to byte by first converting to int and then keeping the low 8 bits. For
     * example, 300.7f gives int 300 and then byte 44, and NaN gives 0.
     */
    public static byte floatToByte(float f) {
        return ((byte) f);
    }

    public static short floatToShort(float f) {
        return ((short) f);
    }

    /**
     * As the language defines for this cast, out-of-range floats clamp to Integer.MIN_VALUE or
     * MAX_VALUE, and NaN gives 0.
     */
    public static int floatToInt(float f) {
        return ((int) f);
    }

    public static long floatToLong(float f) {
        return ((long) f);
    }

    public static byte doubleToByte(double d) {
        return ((byte) d);
    }

    public static short doubleToShort(double d) {
        return ((short) d);
    }

    public static int doubleToInt(double d) {
        return ((int) d);
    }

    public static long doubleToLong(double d) {
        return ((long) d);
    }

    public static String toUnsignedString(byte b) {
        return Long.toString(unsignedByteToLong(b));
    }

    public static String toUnsignedString(byte b, int radix) {
        return Long.toString(unsignedByteToLong(b), radix);
    }

    public static String toUnsignedString(int i) {
        return Long.toString(unsignedIntToLong(i));
    }

    public static String toUnsignedString(int i, int radix) {
        return Long.toString(unsignedIntToLong(i), radix);
    }

    public static String toUnsignedString(short s) {
        return Long.toString(unsignedShortToLong(s));
    }

    public static String toUnsignedString(short s, int radix) {
        return Long.toString(unsignedShortToLong(s), radix);
    }

    /**
     * Goes through toBigInteger because Long.toString would print a negative value as signed. Here
     * -1L prints as 18446744073709551615.
     */
    public static String toUnsignedString(long l) {
        return toBigInteger(l).toString();
    }

    public static String toUnsignedString(long l, int radix) {
        return toBigInteger(l).toString(radix);
    }

    /**
     * Builds the unsigned value of x as a BigInteger; non-negative values are already correct when
     * read as signed.
     */
    private static BigInteger toBigInteger(long x) {
        if (x >= 0) {
            return BigInteger.valueOf(x);
        } else {
            // For a negative x, the two 32-bit halves are each read as unsigned and then
            // recombined. For -1L, upper and lower are both 4294967295, and 4294967295 shifted
            // left 32 plus 4294967295 is 18446744073709551615.
            int upper = (int) (x >>> 32);
            int lower = (int) x;

            return (BigInteger.valueOf(unsignedIntToLong(upper)))
                    .shiftLeft(32)
                    .add(BigInteger.valueOf(unsignedIntToLong(lower)));
        }
    }

    /**
     * Both bytes become 0 to 255 first, which keeps the sign-flip comparison correct for values
     * such as byte -1 (255) against 1.
     */
    public static int compareUnsignedBytes(byte a, byte b) {
        return compareUnsignedInts(unsignedByteToInt(a), unsignedByteToInt(b));
    }

    public static int compareUnsignedShorts(short a, short b) {
        return compareUnsignedInts(unsignedShortToInt(a), unsignedShortToInt(b));
    }

    /**
     * Adding MIN_VALUE flips the sign bit, so unsigned order becomes signed order. For example, a
     * = -1 (0xFFFFFFFF) turns into MAX_VALUE and b = 1 into MIN_VALUE + 1, so a compares greater.
     */
    public static int compareUnsignedInts(int a, int b) {
        return Integer.compare(a + Integer.MIN_VALUE, b + Integer.MIN_VALUE);
    }

    /**
     * Uses the same sign-flip step on 64 bits; the addition wraps around without error.
     */
    public static int compareUnsignedLongs(long a, long b) {
        return Long.compare(a + Long.MIN_VALUE, b + Long.MIN_VALUE);
    }

}
