package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The parts of an ELF file: its header and the section, program and dynamic entries it points to. */
public interface Elf {

    /**
     * phoff and shoff are file offsets of the program and section header tables; phnum and shnum
     * count their entries.
     */
    abstract class Header {
        public boolean bigEndian;
        public int type;
        public long phoff;
        public long shoff;
        public int phentsize;
        public int phnum;
        public int shentsize;
        public int shnum;
        public int shstrndx;

        public abstract SectionHeader getSectionHeader(int index) throws IOException;

        public abstract ProgramHeader getProgramHeader(long offset) throws IOException;

        public abstract DynamicStructure getDynamicStructure(long offset, int index) throws IOException;

        /** A buffer for one field, in this file's byte order. */
        ByteBuffer fieldBuffer() {
            // Eight bytes fit the widest field, a 64-bit value. The byte order follows bigEndian,
            // so call this only after bigEndian is set.
            return ByteBuffer.allocate(8).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        }
    }

    abstract class SectionHeader {
        /** Offset of the section's name in the section-name string table. */
        public long name;
        public long type;
        public long offset;
        public long size;
    }

    abstract class ProgramHeader {
        public long type;
        public long offset;
        public long vaddr;
        public long memsz;
    }

    abstract class DynamicStructure {
        public long tag;
        public long val;
    }
}
