// Stands in for the media library's native audio builder (ffmpeg-backed, not served): the recorded
// PCM frames are written as they come into one WAV file (16-bit PCM at the first frame's rate and
// channel count), frames can be trimmed off the end, and finish() writes the WAV header.
package com.velbeno.gifshow.media.builder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class MultiSegmentAudioBuilder {

  /** One added chunk of audio: where its bytes start in the data and how many there are. */
  public static class AudioFrame {
    public final long mOffset;
    public final int mSize;

    public AudioFrame(long offset, int size) {
      mOffset = offset;
      mSize = size;
    }
  }

  private static final int HEADER_SIZE = 44;

  private final File mOutput;
  private RandomAccessFile mFile;
  private final List<AudioFrame> mFrames = new ArrayList<>();
  private long mDataSize;
  private int mSampleRate = 44100;
  private int mChannels = 1;

  public MultiSegmentAudioBuilder(File output) {
    mOutput = output;
  }

  public File getOutput() {
    return mOutput;
  }

  public synchronized int getAudioFrameCount() {
    return mFrames.size();
  }

  public synchronized List<AudioFrame> getAudioFrames() {
    return new ArrayList<>(mFrames);
  }

  /**
   * Appends len bytes of 16-bit PCM. channelLayout is the channel count (or an ffmpeg layout whose
   * set bits are the channels); the format and rate of the first frame are kept for the file.
   */
  public synchronized void addAudio(byte[] buf, int len, int sampleFormat, int channelLayout,
      int sampleRate) throws IOException {
    if (mFile == null) {
      File parent = mOutput.getParentFile();
      if (parent != null) {
        parent.mkdirs();
      }
      mFile = new RandomAccessFile(mOutput, "rw");
      mFile.setLength(0);
      mFile.write(new byte[HEADER_SIZE]);
      mSampleRate = sampleRate > 0 ? sampleRate : mSampleRate;
      int channels = Integer.bitCount(channelLayout);
      mChannels = channels > 0 ? Math.min(channels, 2) : 1;
    }
    mFile.seek(HEADER_SIZE + mDataSize);
    mFile.write(buf, 0, len);
    mFrames.add(new AudioFrame(mDataSize, len));
    mDataSize += len;
  }

  /** Drops the frames from index frameCount on. */
  public synchronized void trimAudioFrom(int frameCount) throws IOException {
    if (frameCount < 0 || frameCount >= mFrames.size()) {
      return;
    }
    mDataSize = mFrames.get(frameCount).mOffset;
    mFrames.subList(frameCount, mFrames.size()).clear();
    if (mFile != null) {
      mFile.setLength(HEADER_SIZE + mDataSize);
    }
  }

  /** Writes the header and closes the file. */
  public synchronized void finish() throws IOException {
    if (mFile == null) {
      return;
    }
    mFile.seek(0);
    int byteRate = mSampleRate * mChannels * 2;
    mFile.writeBytes("RIFF");
    mFile.writeInt(Integer.reverseBytes((int) (36 + mDataSize)));
    mFile.writeBytes("WAVEfmt ");
    mFile.writeInt(Integer.reverseBytes(16));
    mFile.writeShort(Short.reverseBytes((short) 1));
    mFile.writeShort(Short.reverseBytes((short) mChannels));
    mFile.writeInt(Integer.reverseBytes(mSampleRate));
    mFile.writeInt(Integer.reverseBytes(byteRate));
    mFile.writeShort(Short.reverseBytes((short) (mChannels * 2)));
    mFile.writeShort(Short.reverseBytes((short) 16));
    mFile.writeBytes("data");
    mFile.writeInt(Integer.reverseBytes((int) mDataSize));
    mFile.close();
    mFile = null;
  }

  /** Stops writing; a file not finished is deleted. */
  public synchronized void cancel() {
    if (mFile != null) {
      try {
        mFile.close();
      } catch (IOException ignored) {
        // closing only
      }
      mFile = null;
      mOutput.delete();
    }
  }
}
