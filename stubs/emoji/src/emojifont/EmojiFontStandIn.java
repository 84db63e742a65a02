/*
 * Stand-in for the device's emoji font. The app's EmojiCompat config (emoji.EmojiConfig) asks
 * Google Play services' font provider for the emoji metadata font; this host has no such provider,
 * so EmojiCompat never loads and each call that counts the emoji in a text (the chat's send, for one)
 * throws "Not initialized yet". install() loads EmojiCompat from a metadata-only font made here: an
 * OpenType file holding just a 'meta' table whose emoji list names, as the device's font does, each
 * code point of the Unicode emoji blocks (one glyph each, no sequences), so EmojiCompat.process marks
 * the emoji of a text. The pictograph blocks show as emoji by default; the older symbol blocks (Misc
 * Symbols, Dingbats) only when followed by the emoji variation selector U+FE0F. No glyphs are drawn:
 * texts show as the host draws them. Call it in the test, after the app has started.
 */
package emojifont;

import android.graphics.Typeface;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.FlatBufferBuilder;
import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class EmojiFontStandIn {

    /** The Unicode emoji blocks: first and last code point, and whether they show as emoji by default (1). */
    private static final int[][] BLOCKS = {
        {0x2600, 0x26FF, 0}, // Miscellaneous Symbols
        {0x2700, 0x27BF, 0}, // Dingbats
        {0x1F300, 0x1F5FF, 1}, // Miscellaneous Symbols and Pictographs
        {0x1F600, 0x1F64F, 1}, // Emoticons
        {0x1F680, 0x1F6FF, 1}, // Transport and Map Symbols
        {0x1F900, 0x1F9FF, 1}, // Supplemental Symbols and Pictographs
        {0x1FA70, 0x1FAFF, 1}, // Symbols and Pictographs Extended-A
    };

    private EmojiFontStandIn() {
    }

    public static void install() {
        EmojiCompat.reset(new EmojiCompat.Config(callback -> {
            try {
                callback.onLoaded(MetadataRepo.create(Typeface.DEFAULT, font()));
            } catch (IOException e) {
                callback.onFailed(e);
            }
        }) {
        });
    }

    /** The font: the OpenType table directory, the 'meta' table and its 'Emji' data (a flatbuffer MetadataList). */
    static ByteBuffer font() {
        byte[] emji = metadata();
        ByteBuffer font = ByteBuffer.allocate(56 + emji.length).order(ByteOrder.BIG_ENDIAN);
        // offset table: sfnt version, one table, searchRange 16, entrySelector 0, rangeShift 0
        font.putInt(0x00010000).putShort((short) 1).putShort((short) 16).putShort((short) 0).putShort((short) 0);
        // table record: 'meta', checksum, offset 28, length
        font.putInt(0x6D657461).putInt(0).putInt(28).putInt(28 + emji.length);
        // meta table: version 1, flags, reserved, one data map: 'Emji' at 28 (from the table's start)
        font.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(emji.length);
        font.put(emji).flip();
        return font;
    }

    /** The emoji list: one item per code point of the blocks (its glyph a private-use code point, as the font's are, 72 x 72). */
    private static byte[] metadata() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        List<Integer> items = new ArrayList<>();
        for (int[] block : BLOCKS) {
            for (int codepoint = block[0]; codepoint <= block[1]; codepoint++) {
                int codepoints = MetadataItem.createCodepointsVector(builder, new int[] {codepoint});
                items.add(MetadataItem.createMetadataItem(builder, 0xF0000 + items.size(), block[2] == 1,
                        (short) 0, (short) 0, (short) 72, (short) 72, codepoints));
            }
        }
        int list = MetadataList.createListVector(builder, items.stream().mapToInt(Integer::intValue).toArray());
        MetadataList.finishMetadataListBuffer(builder, MetadataList.createMetadataList(builder, 1, list, 0));
        return builder.sizedByteArray();
    }
}
