package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Entry {@code index} of an ELF64 dynamic section that starts at {@code offset}. */
public class Elf64DynamicStructure extends Elf.DynamicStructure {
    private static final int ENTRY_SIZE = 16;

    public Elf64DynamicStructure(ElfReader reader, Elf.Header header, long offset, int index) throws IOException {
        ByteBuffer data = header.fieldBuffer();
        // Entries are 16 bytes, tag then value. For example, index 3 of a section at 0x1000 starts
        // at 0x1030.
        long base = offset + (long) index * ENTRY_SIZE;
        this.tag = reader.readLong(data, base);
        this.val = reader.readLong(data, base + 8);
    }
}
