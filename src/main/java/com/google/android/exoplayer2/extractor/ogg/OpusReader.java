/*
 * Reads the header packets of an Ogg stream whose packets begin with one of two fixed byte
 * signatures. Method i checks each packet against the first signature to build the initial Format,
 * then against the second to attach parsed metadata once, and returns false for any other packet.
 * Field n records that metadata was handled and is cleared only by l(true), so after a reset the
 * next second-signature packet is parsed again.
 */
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.OpusUtil;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

@Deprecated
final class OpusReader extends StreamReader {
    /**
     * First signature: a packet beginning with these bytes supplies the channel count and
     * initialization data for the Format.
     */
    private static final byte[] o = {79, 112, 117, 115, 72, 101, 97, 100};
    /**
     * Second signature: the bytes after it are parsed by VorbisUtil into metadata.
     */
    private static final byte[] p = {79, 112, 117, 115, 84, 97, 103, 115};
    /**
     * True once a second-signature packet has been handled since the last reset; later ones return
     * early without parsing.
     */
    private boolean n;

    /* Peeks the next bytes without moving the read position and compares them to the signature. */
    private static boolean n(ParsableByteArray parsableByteArray, byte[] signature) {
        // If fewer bytes are available than the signature length, there can be no match, so
        // nothing is copied.
        if (parsableByteArray.a() < signature.length) {
            return false;
        }
        // Saving this value and passing it back to U lets i test both signatures against the same
        // packet in turn.
        int position = parsableByteArray.f();
        byte[] header = new byte[signature.length];
        parsableByteArray.l(header, 0, header.length);
        parsableByteArray.U(position);
        if (Arrays.equals(header, signature)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the data begins with the first signature; it delegates to n.
     */
    public static boolean o(ParsableByteArray parsableByteArray) {
        return n(parsableByteArray, o);
    }

    @Override
    protected long f(ParsableByteArray parsableByteArray) {
        return c(OpusUtil.e(parsableByteArray.e()));
    }

    @Override
    @EnsuresNonNullIf(expression = {"#3.format"}, result = false)
    protected boolean i(ParsableByteArray parsableByteArray, long position, StreamReader.SetupData setupData) throws ParserException {
        if (n(parsableByteArray, o)) {
            // Only bytes up to g() are copied, so OpusUtil works on a sized copy rather than on
            // the whole array from e().
            byte[] headerBytes = Arrays.copyOf(parsableByteArray.e(), parsableByteArray.g());
            int channelCount = OpusUtil.c(headerBytes);
            List<byte[]> initializationData = OpusUtil.a(headerBytes);
            // An existing Format wins: a repeated first-signature packet is parsed, but its values
            // are discarded.
            if (setupData.a != null) {
                return true;
            }
            setupData.a = new Format.Builder().g0("audio/opus").J(channelCount).h0(48000).V(initializationData).G();
            return true;
        } else if (n(parsableByteArray, p)) {
            Assertions.i(setupData.a);
            if (this.n) {
                return true;
            }
            this.n = true;
            parsableByteArray.V(p.length);
            Metadata metadata = VorbisUtil.c(ImmutableList.E(VorbisUtil.i(parsableByteArray, false, false).a));
            // With no parsed metadata, the existing Format is kept unchanged.
            if (metadata == null) {
                return true;
            }
            // The Format is rebuilt from the current one and the parsed metadata.
            setupData.a = setupData.a.b().Z(metadata.b(setupData.a.s)).G();
            return true;
        } else {
            // Any other packet ends header handling with false; per the annotation, setupData's
            // format is then non-null.
            Assertions.i(setupData.a);
            return false;
        }
    }

    @Override
    protected void l(boolean reset) {
        super.l(reset);
        // The flag is cleared only on a full reset, so a non-reset call still skips repeated
        // metadata packets.
        if (reset) {
            this.n = false;
        }
    }
}
