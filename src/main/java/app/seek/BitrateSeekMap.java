/*
 * Maps times to byte offsets in data made of equal blocks of header.blockSize bytes starting at
 * dataStart. A block's start time is its index times bitrate times one million over
 * header.sampleRate, and getSeekPoints runs that backwards to choose a block.
 */
package app.seek;

import media.MediaUtil;

import extractor.SeekMap;
import extractor.SeekPoint;

// Seek map over fixed-size blocks of equal duration
final class BitrateSeekMap implements SeekMap {

  private final SeekHeader header;
  private final int bitrate;
  private final long dataStart;
  private final long blockCount;
  private final long durationUs;

  public BitrateSeekMap(SeekHeader header, int bitrate, long dataStart, long dataEnd) {
    this.header = header;
    this.bitrate = bitrate;
    this.dataStart = dataStart;
    // Integer division drops a trailing partial block; data shorter than one block gives zero
    // blocks.
    blockCount = (dataEnd - dataStart) / header.blockSize;
    durationUs = toTimeUs(blockCount);
  }

  private long toTimeUs(long blockIndex) {
    return MediaUtil.scaleLargeTimestamp(
      blockIndex * bitrate,
      1000000L,
      header.sampleRate
    );
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // Floors to the block at or before timeUs and clamps it into range; sampleRate 8000, bitrate
    // 160 and timeUs 50000 give index 2.
    long blockIndex = MediaUtil.constrainValue(
      (header.sampleRate * timeUs) / (bitrate * 1_000_000L), 0L, blockCount - 1);
    long position = dataStart + (header.blockSize * blockIndex);
    long timeUInUs = toTimeUs(blockIndex);

    SeekPoint seekPoint = new SeekPoint(timeUInUs, position);
    // Only an exact hit or the last block yields a single point; in the example, block 2 at 40000
    // µs is paired with block 3 at 60000.
    if (timeUInUs >= timeUs || blockIndex == (blockCount - 1)) {
      return new SeekMap.SeekPoints(seekPoint);
    } else {
      long nextBlockIndex = blockIndex + 1;
      long nextPosition = dataStart + (header.blockSize * nextBlockIndex);
      long nextTimeUInUs = toTimeUs(nextBlockIndex);
      SeekPoint nextSeekPoint = new SeekPoint(nextTimeUInUs, nextPosition);
      return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public boolean isSeekable() {
    return true;
  }
}
