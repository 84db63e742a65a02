/*
 * Stand-in for the device's emoji font. The app's EmojiCompat config (emoji.EmojiConfig) asks
 * Google Play services' font provider for the emoji metadata font; this host has no such provider,
 * so EmojiCompat never loads and each call that counts the emoji in a text (the chat's send, for one)
 * throws "Not initialized yet". install() loads EmojiCompat from a metadata-only font made here: an
 * OpenType file holding just a 'meta' table whose emoji list is empty, so texts show as the host
 * draws them and hold no EmojiCompat emoji. Call it in the test, after the app has started.
 */
package emojifont;

import android.graphics.Typeface;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EmojiFontStandIn {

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

    /** The font: the OpenType table directory, the 'meta' table and its 'Emji' data (an empty flatbuffer MetadataList). */
    static ByteBuffer font() {
        ByteBuffer font = ByteBuffer.allocate(68).order(ByteOrder.BIG_ENDIAN);
        // offset table: sfnt version, one table, searchRange 16, entrySelector 0, rangeShift 0
        font.putInt(0x00010000).putShort((short) 1).putShort((short) 16).putShort((short) 0).putShort((short) 0);
        // table record: 'meta', checksum, offset 28, length 40
        font.putInt(0x6D657461).putInt(0).putInt(28).putInt(40);
        // meta table: version 1, flags, reserved, one data map: 'Emji' at 28 (from the table's start), 12 bytes
        font.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(12);
        // the flatbuffer (little-endian): root table at 8, its vtable at 4 (no fields)
        font.order(ByteOrder.LITTLE_ENDIAN).putInt(8).putShort((short) 4).putShort((short) 4).putInt(4);
        font.order(ByteOrder.BIG_ENDIAN).flip();
        return font;
    }
}
