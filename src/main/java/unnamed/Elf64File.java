/*
 * Parses the fixed-size header of a 64-bit ELF file through an ElfReader, reading each field at
 * its byte offset in the chosen byte order. It then acts as a factory for section headers, program
 * headers and dynamic entries, which read further from the same source. All header reads happen in
 * the constructor, so an IOException from the reader surfaces at construction.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64File extends Elf.Header {
    private final ElfReader source;

    public Elf64File(boolean bigEndian, ElfReader source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;
        // An 8-byte scratch buffer, enough for the long fields. Its order must be set before any
        // read so that multi-byte values decode with the file's endianness.
        ByteBuffer data = ByteBuffer.allocate(8);
        if (bigEndian) {
            data.order(ByteOrder.BIG_ENDIAN);
        } else {
            data.order(ByteOrder.LITTLE_ENDIAN);
        }
        // Field offsets of the 64-bit ELF header
        this.type = source.readHalf(data, 16L);
        // phoff at 32 and shoff at 40 are 8 bytes each; after the 4-byte flags at 48 and the
        // 2-byte header size at 52, phentsize starts at 54.
        this.phoff = source.readLong(data, 32L);
        this.shoff = source.readLong(data, 40L);
        this.phentsize = source.readHalf(data, 54L);
        this.phnum = source.readHalf(data, 56L);
        this.shentsize = source.readHalf(data, 58L);
        this.shnum = source.readHalf(data, 60L);
        this.shstrndx = source.readHalf(data, 62L);
    }

    @Override
    public Elf.SectionHeader getSectionHeader(int index) throws IOException {
        // Each call builds a new object and passes this header, so it can use the header's fields
        // and byte order.
        return new Elf64SectionHeader(this.source, this, index);
    }

    @Override
    public Elf.ProgramHeader getProgramHeader(long offset) throws IOException {
        return new Elf64ProgramHeader(this.source, this, offset);
    }

    @Override
    public Elf.DynamicStructure getDynamicStructure(long offset, int index) throws IOException {
        return new Elf64DynamicStructure(this.source, this, offset, index);
    }
}
