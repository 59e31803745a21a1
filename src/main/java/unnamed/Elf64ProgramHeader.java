package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/** An ELF64 program header: entry {@code offset} of the table at the header's phoff. */
public class Elf64ProgramHeader extends Elf.ProgramHeader {
    public Elf64ProgramHeader(ElfReader reader, Elf.Header header, long offset) throws IOException {
        ByteBuffer data = header.fieldBuffer();
        // offset is an entry index, not a byte count. For example, entry 2 with phentsize 56 lies
        // at phoff + 112.
        long base = header.phoff + offset * header.phentsize;
        // The fields at +4 and +32 are not read.
        this.type = reader.readWord(data, base);
        this.offset = reader.readLong(data, base + 8);
        this.vaddr = reader.readLong(data, base + 16);
        this.memsz = reader.readLong(data, base + 40);
    }
}
