package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/** An ELF64 section header: entry {@code index} of the table at the header's shoff. */
public class Elf64SectionHeader extends Elf.SectionHeader {
    public Elf64SectionHeader(ElfReader reader, Elf.Header header, int index) throws IOException {
        ByteBuffer data = header.fieldBuffer();
        // The long cast keeps index × shentsize from overflowing int. For example, index 3 with
        // shentsize 64 lies at shoff + 192.
        long base = header.shoff + (long) index * header.shentsize;
        this.name = reader.readWord(data, base);
        this.type = reader.readWord(data, base + 4);
        this.offset = reader.readLong(data, base + 24);
        this.size = reader.readLong(data, base + 32);
    }
}
