/*
 * Works on aapt resource packages and the hand-written R source in three modes chosen by args[0].
 * In swap mode, main copies every zip entry in order. Before writing an entry it patches the bytes
 * in place: arsc handles resources.arsc through pkg and typeChunk, and xml handles compiled XML
 * files. Both use mapId and value, which read the static A and B, so main must set A and B before
 * any entry is walked. check and publicXml share fields, which turns an R source into sorted
 * "class.field" keys with normalised hex values, so ids written in hex or decimal compare equal.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Swaps two resource type ids of the app package (0x7f) inside an aapt-built resources apk:
 * the type string pool, the typeSpec/type chunks, every reference in resources.arsc (values,
 * bag keys, bag parents) and every reference in compiled XML files (resource map, attribute
 * and CDATA values).
 *
 *   java ResTypeSwap.java swap IN.ap_ OUT.ap_ 0x01 0x03
 *   java ResTypeSwap.java check HandWrittenR.java GeneratedR.java public.xml
 *   java ResTypeSwap.java public-xml HandWrittenR.java public.xml res
 *
 * Needed because aapt v1 insists that attr is type 0x01, while ids assigned by aapt2 put
 * anim at 0x01 and attr at 0x03.
 */
public class ResTypeSwap {
    /**
     * The two type ids being exchanged. mapType reads them, so they hold meaning only after main
     * has decoded them in swap mode.
     */
    static int A, B;

    public static void main(String[] args) throws Exception {
        if (args[0].equals("check")) { check(Path.of(args[1]), Path.of(args[2]), Path.of(args[3])); return; }
        if (args[0].equals("public-xml")) { publicXml(Path.of(args[1]), Path.of(args[2]), Path.of(args[3])); return; }
        // Integer.decode takes "0x03" as well as "3". Swap mode reads args 1 to 4: input, output,
        // A and B.
        A = Integer.decode(args[3]);
        B = Integer.decode(args[4]);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[1]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[2]))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                // The whole entry is read into one array so that the chunk walkers can overwrite
                // ids in place without changing any length.
                byte[] data = in.readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) arsc(b);
                else if (data.length > 8 && b.getInt(0) == 0x00080003) xml(b);
                ZipEntry o = new ZipEntry(e.getName());
                // ZipOutputStream needs size, compressed size and CRC before putNextEntry for a
                // STORED entry, so these are copied from the data. Entries that were not stored
                // take the stream's default method and are deflated again.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /**
     * With A=1 and B=3, type 1 maps to 3, 3 maps to 1, and 2 stays 2.
     */
    static int mapType(int t) { return t == A ? B : t == B ? A : t; }

    /**
     * Only ids of package 0x7f are remapped, so framework ids such as 0x0101xxxx pass through
     * unchanged. Bits 16 to 23 hold the type. For example, 0x7f010005 becomes 0x7f030005 when A=1
     * and B=3.
     */
    static int mapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        return (id & 0xff00ffff) | (mapType(t) << 16);
    }

    /** Res_value at off: u16 size, u8 res0, u8 dataType, u32 data. */
    static void value(ByteBuffer b, int off) {
        int dt = b.get(off + 3) & 0xff;
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        if (dt == 0x01 || dt == 0x02 || dt == 0x07 || dt == 0x08) b.putInt(off + 4, mapId(b.getInt(off + 4)));
    }

    static int u16(ByteBuffer b, int off) { return b.getShort(off) & 0xffff; }

    /**
     * The table header's own size, at offset 2, locates the first child chunk. The walk then steps
     * by each child's size at +4 and passes only chunks of type 0x0200 to pkg.
     */
    static void arsc(ByteBuffer b) {
        int pos = u16(b, 2), size = b.getInt(4);
        while (pos < size) {
            if (u16(b, pos) == 0x0200) pkg(b, pos, u16(b, pos + 2), b.getInt(pos + 4));
            pos += b.getInt(pos + 4);
        }
    }

    /**
     * The package id is at +8 and the typeStrings offset sits after the 256-byte name at +12. Type
     * ids are 1-based, so type t uses slot t-1 of the pool's string-offset array, which begins
     * after the pool header. Swapping the two slots swaps the names of the types. Clearing the
     * flag is needed because the pool is no longer in order.
     */
    static void pkg(ByteBuffer b, int start, int hs, int cs) {
        if (b.getInt(start + 8) != 0x7f) return;
        int pool = start + b.getInt(start + 12 + 256);   // typeStrings offset
        int count = b.getInt(pool + 8);
        if (Math.max(A, B) > count) throw new IllegalStateException("type pool has only " + count + " types");
        int offs = pool + u16(b, pool + 2);
        int oa = b.getInt(offs + 4 * (A - 1)), ob = b.getInt(offs + 4 * (B - 1));
        b.putInt(offs + 4 * (A - 1), ob);
        b.putInt(offs + 4 * (B - 1), oa);
        b.putInt(pool + 16, b.getInt(pool + 16) & ~1);    // clear SORTED_FLAG
        // Child chunks begin after the package header. The type string pool and other children are
        // stepped over by their sizes, and only typeSpec (0x0202) and type (0x0201) chunks, which
        // both hold the type id byte at +8, are renumbered.
        for (int pos = start + hs; pos < start + cs; pos += b.getInt(pos + 4)) {
            int type = u16(b, pos);
            if (type == 0x0202 || type == 0x0201) b.put(pos + 8, (byte) mapType(b.get(pos + 8) & 0xff));
            if (type == 0x0201) typeChunk(b, pos, u16(b, pos + 2));
        }
    }

    /**
     * Flags other than bit 0 (sparse) are rejected rather than misread. The offsets array follows
     * the header. A dense chunk has one u32 per entry, where -1 means no entry. A sparse chunk has
     * one (u16 index, u16 offset/4) pair per entry that is present. For example, a sparse offset
     * field of 6 gives eoff 24.
     */
    static void typeChunk(ByteBuffer b, int pos, int hs) {
        int flags = b.get(pos + 9) & 0xff;
        if ((flags & ~1) != 0) throw new IllegalStateException("unsupported type chunk flags " + flags);
        int entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
        for (int i = 0; i < entryCount; i++) {
            int eoff;
            if ((flags & 1) != 0) eoff = u16(b, pos + hs + 4 * i + 2) * 4;   // sparse
            else if ((eoff = b.getInt(pos + hs + 4 * i)) == -1) continue;
            int e = pos + entriesStart + eoff;
            // esize is the entry header's size. The Res_value of a simple entry, or the first map
            // of a bag, starts right after it.
            int esize = u16(b, e), eflags = u16(b, e + 2);
            if ((eflags & 0x0001) != 0) {                                   // FLAG_COMPLEX: a bag
                b.putInt(e + 8, mapId(b.getInt(e + 8)));                     // parent
                int n = b.getInt(e + 12);
                // Each bag map is 12 bytes: a u32 attribute id followed by an 8-byte Res_value.
                // The parent at e+8 and the count at e+12 come before them.
                for (int j = 0, m = e + esize; j < n; j++, m += 12) {
                    b.putInt(m, mapId(b.getInt(m)));                         // key (attr id)
                    value(b, m + 4);
                }
            } else {
                value(b, e + esize);
            }
        }
    }

    /**
     * The resource map holds one attribute id per 4 bytes, so each slot is remapped. In a start
     * element, attributeStart, attributeSize and attributeCount are at ext+8, +10 and +12, and
     * each attribute's typed value lies 12 bytes in. In CDATA, the typed value follows the 4-byte
     * data index.
     */
    static void xml(ByteBuffer b) {
        int size = b.getInt(4);
        for (int pos = u16(b, 2); pos < size; pos += b.getInt(pos + 4)) {
            int type = u16(b, pos), hs = u16(b, pos + 2), cs = b.getInt(pos + 4);
            if (type == 0x0180) {                                           // resource map
                for (int p = pos + hs; p < pos + cs; p += 4) b.putInt(p, mapId(b.getInt(p)));
            } else if (type == 0x0102) {                                    // start element
                int ext = pos + hs;
                int aStart = u16(b, ext + 8), aSize = u16(b, ext + 10), aCount = u16(b, ext + 12);
                for (int i = 0; i < aCount; i++) value(b, ext + aStart + i * aSize + 12);
            } else if (type == 0x0104) {                                    // CDATA
                value(b, pos + hs + 4);
            }
        }
    }

    /** Fails if a field of the hand-written R that public.xml pins (or a styleable that was compiled) differs from the generated R. */
    static void check(Path hand, Path gen, Path pub) throws IOException {
        Map<String, String> h = fields(Files.readString(hand)), g = fields(Files.readString(gen));
        String pinned = Files.readString(pub);
        // Styleables are kept only when the generated R has them. Other fields are kept only when
        // public.xml contains the matching text. For example, style.Theme_App needs type="style"
        // name="Theme.App", and attr.my_attr needs type="attr" name="my_attr". The match is a
        // plain substring search over the whole file.
        h.keySet().removeIf(k -> k.startsWith("styleable.") ? !g.containsKey(k) : !pinned.contains("type=\""
                + k.replaceFirst("\\.", "\" name=\"").replace('_', k.startsWith("style.") ? '.' : '_') + "\""));
        List<String> bad = new ArrayList<>();
        for (var en : h.entrySet()) {
            // A field that is missing from the generated R gives null, so it is reported as a
            // mismatch with "null".
            String v = g.get(en.getKey());
            if (!en.getValue().equals(v)) bad.add(en.getKey() + ": R.java has " + en.getValue() + ", resources have " + v);
        }
        if (!bad.isEmpty()) {
            bad.forEach(System.err::println);
            System.err.println(bad.size() + " R.java ids do not match the compiled resources");
            // The exit status 1 stops the calling build.
            System.exit(1);
        }
        System.out.println("R.java: all " + h.size() + " ids match the compiled resources");
    }

    /**
     * Writes a public.xml pinning each resource of the hand-written R that exists in res to its id
     * (style names: '_' -> '.'); ids are all pinned, the script declares them.
     */
    static void publicXml(Path hand, Path out, Path res) throws IOException {
        Set<String> have = new HashSet<>();
        // Group 1 is the element name, and group 2 is the type of an item element, which takes its
        // place. Group 3 is the name attribute found in the same start tag.
        Pattern value = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|item type=\"(\\w+)\")\\s[^>]*?name=\"([^\"]+)\"");
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // The qualifier is cut from the directory, so drawable-hdpi becomes drawable. A
                // file outside values is named up to its first dot, so ic_x.9.png gives
                // "drawable.ic_x".
                String dir = f.getParent().getFileName().toString().split("-")[0], file = f.getFileName().toString();
                if (!dir.equals("values")) { have.add(dir + "." + file.substring(0, file.indexOf('.'))); continue; }
                Matcher m = value.matcher(Files.readString(f));
                while (m.find()) have.add((m.group(2) != null ? m.group(2) : m.group(1)) + "." + m.group(3));
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (var en : fields(Files.readString(hand)).entrySet()) {
            String[] k = en.getKey().split("\\.", 2);
            if (k[0].equals("styleable")) continue;
            String name = k[0].equals("style") ? k[1].replace('_', '.') : k[1];
            if (!k[0].equals("id") && !have.contains(k[0] + "." + name)) continue;
            // The id is the normalised hex from fields with "0x" added, for example 0x7f010005.
            sb.append("  <public type=\"").append(k[0]).append("\" name=\"").append(name)
              .append("\" id=\"0x").append(en.getValue()).append("\"/>\n");
        }
        Files.writeString(out, sb.append("</resources>\n").toString());
    }

    static Map<String, String> fields(String src) {
        Map<String, String> m = new TreeMap<>();
        // Block comments are removed first so that commented-out fields are not read. cls is the
        // most recent class name matched, so a field inside the nested class string gets the key
        // "string.app_name". Array values become hex joined with a trailing comma: {0x7f010001, 5}
        // gives "7f010001,5,".
        Matcher mm = Pattern.compile("class\\s+(\\w+)|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;"
                + "|int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}").matcher(src.replaceAll("/\\*(?s:.*?)\\*/", ""));
        String cls = "";
        while (mm.find()) {
            if (mm.group(1) != null) cls = mm.group(1);
            else if (mm.group(2) != null) m.put(cls + "." + mm.group(2), norm(mm.group(3)));
            else {
                StringBuilder sb = new StringBuilder();
                for (String s : mm.group(5).split(",")) if (!s.isBlank()) sb.append(norm(s.trim())).append(',');
                m.put(cls + "." + mm.group(4), sb.toString());
            }
        }
        return m;
    }

    /**
     * Long.decode followed by intValue maps the decimal 2130771973 and the hex 0x7f010005 to the
     * same string, "7f010005".
     */
    static String norm(String v) { return Integer.toHexString(Long.decode(v).intValue()); }
}
