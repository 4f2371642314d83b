// Stands in for the native buffer player: a thread that hands the buffer's frames, one each delay, to its listener, looping, with the audio player started alongside.
package com.velbeno.gifshow.media.player;

import android.graphics.Bitmap;

import com.velbeno.gifshow.media.buffer.VideoBuffer;

import java.util.concurrent.LinkedBlockingQueue;

public class VideoPlayback {

  public interface FrameUpdateListener {
    void onFrameUpdate(int frameIndex, Bitmap frame);
  }

  public final FrameUpdateListener mListener;
  public final VideoBuffer mBuffer;
  public final AudioPlayer mAudioPlayer;
  public final int mDelay;
  public final LinkedBlockingQueue<Bitmap> mReuse = new LinkedBlockingQueue<>();
  public volatile boolean mPaused;
  public volatile boolean mClosed;
  public volatile int mFrame;
  public Thread mThread;

  public VideoPlayback(FrameUpdateListener listener, VideoBuffer buffer, AudioPlayer audioPlayer, int delay,
      int count) {
    mListener = listener;
    mBuffer = buffer;
    mAudioPlayer = audioPlayer;
    mDelay = delay > 0 ? delay : 40;
  }

  public void setAudioEnabled(boolean enabled) {
    if (mAudioPlayer != null) {
      mAudioPlayer.setEnabled(enabled);
    }
  }

  public synchronized void play() {
    if (mThread != null) {
      return;
    }
    if (mAudioPlayer != null) {
      mAudioPlayer.start();
    }
    mThread = new Thread(this::loop, "buffer-playback");
    mThread.start();
  }

  private void loop() {
    while (!mClosed) {
      int count = mBuffer.getCount();
      if (!mPaused && count > 0) {
        int index = mFrame % count;
        if (index == 0 && mAudioPlayer != null) {
          mAudioPlayer.rewind();
        }
        Bitmap bitmap = mReuse.poll();
        if (bitmap == null) {
          bitmap = Bitmap.createBitmap(mBuffer.getWidth(), mBuffer.getHeight(), Bitmap.Config.ARGB_8888);
        }
        mListener.onFrameUpdate(index, mBuffer.getBitmap(index, bitmap) ? bitmap : null);
        mFrame = index + 1;
      }
      try {
        Thread.sleep(mDelay);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  public void pause() {
    mPaused = true;
    if (mAudioPlayer != null) {
      mAudioPlayer.stop();
    }
  }

  public void resume() {
    mPaused = false;
    if (mAudioPlayer != null) {
      mAudioPlayer.start();
    }
  }

  public void rewind() {
    mFrame = 0;
  }

  /** A shown frame handed back for the next one. */
  public void reuse(Bitmap bitmap) {
    if (bitmap != null) {
      mReuse.offer(bitmap);
    }
  }

  public synchronized void close() {
    mClosed = true;
    if (mThread != null) {
      mThread.interrupt();
      mThread = null;
    }
    if (mAudioPlayer != null) {
      mAudioPlayer.stop();
    }
  }
}
