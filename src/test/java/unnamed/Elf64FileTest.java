/*
 * Builds a small 64-bit ELF image in either byte order. Checks that Elf64File reads back as
 * written its header fields, one program header, a section header and two dynamic entries. Also
 * checks that a file too short for the header fails with IOException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;

public class Elf64FileTest {

    /** Header at 0, one program header at 64, two section headers at 120, dynamic entries at 248. */
    private static File image(ByteOrder order, int length) throws IOException {
        // 280 bytes in all: a 64-byte header, one 56-byte program header at 64, two 64-byte
        // section headers from 120 to 248, and two 16-byte dynamic entries from 248 to 280.
        ByteBuffer b = ByteBuffer.allocate(280).order(order);
        // The identification bytes stay zero; the byte order reaches Elf64File only through its
        // boolean flag.
        b.putShort(16, (short) 3).putLong(32, 64).putLong(40, 120);
        b.putShort(54, (short) 56).putShort(56, (short) 1).putShort(58, (short) 64).putShort(60, (short) 2).putShort(62, (short) 1);
        // memsz uses all 64 bits, so a reader that keeps only 32 of them would not return it.
        b.putInt(64, 2).putLong(72, 248).putLong(80, 0x1000).putLong(104, 0xFFFF_FFFF_0000_0020L);
        // Section 1 starts at 120 + 64 = 184, with name 17 and type 6; its offset at 208 points at
        // the dynamic entries and its size at 216 is 32.
        b.putInt(184, 17).putInt(188, 6).putLong(208, 248).putLong(216, 32);
        // Entry 0 is tag 1 with value 0x2a; entry 1 is tag 5 with the top bit set, which is
        // checked through the unsigned string.
        b.putLong(248, 1).putLong(256, 0x2a).putLong(264, 5).putLong(272, 0x8000_0000_0000_0001L);
        File file = File.createTempFile("elf", ".so");
        file.deleteOnExit();
        // copyOf cuts the image to length, or pads it with zeros beyond 280.
        Files.write(file.toPath(), java.util.Arrays.copyOf(b.array(), length));
        return file;
    }

    private static void readsBackAsWritten(ByteOrder order) throws IOException {
        // The flag tells Elf64File which order the image was written in.
        boolean big = order == ByteOrder.BIG_ENDIAN;
        try (ElfReader reader = new ElfReader(image(order, 280))) {
            Elf64File elf = new Elf64File(big, reader);
            assertEquals(3, elf.type);
            assertEquals(64, elf.phoff);
            assertEquals(120, elf.shoff);
            assertEquals(56, elf.phentsize);
            assertEquals(1, elf.phnum);
            assertEquals(64, elf.shentsize);
            assertEquals(2, elf.shnum);
            assertEquals(1, elf.shstrndx);

            Elf.ProgramHeader program = elf.getProgramHeader(0);
            assertEquals(2, program.type);
            assertEquals(248, program.offset);
            assertEquals(0x1000, program.vaddr);
            assertEquals(0xFFFF_FFFF_0000_0020L, program.memsz);

            Elf.SectionHeader section = elf.getSectionHeader(1);
            assertEquals(17, section.name);
            assertEquals(6, section.type);
            assertEquals(248, section.offset);
            assertEquals(32, section.size);

            // Entry 1 lies 16 bytes past the program's offset, at 264.
            Elf.DynamicStructure dynamic = elf.getDynamicStructure(program.offset, 1);
            assertEquals(5, dynamic.tag);
            assertEquals("9223372036854775809", ByteUtil.toUnsignedString(dynamic.val));
            assertEquals(0x2a, elf.getDynamicStructure(program.offset, 0).val);
        }
    }

    @Test
    public void readsLittleEndian() throws IOException {
        readsBackAsWritten(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    public void readsBigEndian() throws IOException {
        readsBackAsWritten(ByteOrder.BIG_ENDIAN);
    }

    @Test
    public void fileShorterThanTheHeaderFails() throws IOException {
        try (ElfReader reader = new ElfReader(image(ByteOrder.LITTLE_ENDIAN, 40))) {
            // 40 bytes cut the 64-byte header short, so the constructor must throw.
            assertThrows(IOException.class, () -> new Elf64File(false, reader));
        }
    }
}
