/*
 * Plays several audio files together, one MediaPlayer per path, and drives them as a group. Most
 * operations walk mPlayers and skip null slots, which stand for null paths or files that failed to
 * prepare. rewind stops the group, seeks each slot to its initial time, blocks until the seeks
 * report back or a timeout passes, then restarts. A track that completes shortly after such a
 * rewind restarts the group. Start, stop and rewind are posted to a Handler on the main looper, so
 * the EventListener is called on the main thread after the call that caused the event.
 */
package com.velbeno.gifshow.media.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayerImpl implements AudioPlayer {
  public MediaPlayer[] mPlayers;
  public float[] mVolumes;
  public EventListener mEventListener;
  public EventHandler mEventHandler;
  public boolean mEnabled = true;
  public long mSeekTime;
  public boolean mStarted = false;
  public Integer[] mInitialSeekTimes;

  /**
   * Builds one slot per path in the same order, so position arguments and seek-time indexes match
   * the caller's order. A null path or a failed prepare leaves that slot null, and every initial
   * seek time starts at 0.
   */
  public AudioPlayerImpl(String... paths) {
    mEventHandler = new EventHandler(this);

    mPlayers = new MediaPlayer[paths.length];
    mInitialSeekTimes = new Integer[paths.length];
    for (int i = 0; i < paths.length; i++) {
      if (paths[i] != null) {
        mPlayers[i] = createPlayer(paths[i]);
        if (mPlayers[i] != null) {
          mPlayers[i].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
              synchronized (AudioPlayerImpl.this) {
                // Restarts the group only while it is marked started and the last rewind was under
                // 1000 ms ago: with mSeekTime at 5000, a completion at 5800 calls start() and one
                // at 6200 does not. mSeekTime is 0 until the first rewind, so the check fails
                // before any rewind. Locking on the outer instance orders this with the
                // synchronized methods.
                if (mStarted && System.currentTimeMillis() - mSeekTime < 1000) {
                  start();
                }
              }
            }
          });
        }
      }
      mInitialSeekTimes[i] = 0;
    }
  }

  /**
   * Prepares synchronously from an opened file descriptor, non-looping and at full volume. Any
   * failure releases the half-built player and returns null, so the caller leaves the slot empty.
   */
  private MediaPlayer createPlayer(String path) {
    MediaPlayer player = new MediaPlayer();
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(path);
      player.setDataSource(fis.getFD());
      player.prepare();
      player.setLooping(false);
      player.setVolume(1.0f, 1.0f);
    } catch (Throwable e) {
      e.printStackTrace();
      player.release();
      player = null;
    } finally {
      // The stream can be closed here because setDataSource has already taken the descriptor and
      // prepare has finished.
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return player;
  }

  /**
   * A second release finds an empty array, so this does nothing when release was already called.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      release();
    } finally {
      super.finalize();
    }
  }

  public EventListener getEventListener() {
    return mEventListener;
  }

  @Override
  public synchronized boolean isPlaying() {
    for (MediaPlayer player : mPlayers) {
      if (player != null && player.isPlaying()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public synchronized void release() {
    if (mPlayers != null) {
      for (MediaPlayer player : mPlayers) {
        if (player != null) {
          try {
            if (player.isPlaying()) {
              player.pause();
              player.stop();
            }
          } catch (Throwable e) {
            e.printStackTrace();
          }
          try {
            player.release();
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      }
    }
    mPlayers = new MediaPlayer[0];
  }

  @Override
  public synchronized void rewind() {
    if (mPlayers.length == 0) {
      return;
    }
    stop();
    try {
      // A one-element array lets the anonymous listeners change the shared count, and it is also
      // the monitor for wait and notify.
      final int[] seekCounter = new int[] { 0 };
      int initialSeekTimeIndex = 0;
      for (MediaPlayer player : mPlayers) {
        // A null slot counts as already done, so the total can still reach mPlayers.length.
        if (player == null) {
          seekCounter[0]++;
          // The index also advances for null slots, so each seek time stays paired with its own
          // slot.
          initialSeekTimeIndex++;
        } else {
          player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
              // Cleared at once, so this listener counts only the seek made by this rewind.
              mp.setOnSeekCompleteListener(null);
              synchronized (seekCounter) {
                // The seek that brings the count to the slot count notifies the waiter and posts
                // EVENT_REWIND. For example, with three slots of which one is null, the null slot
                // gives 1 and the two callbacks bring it to 3.
                if (mPlayers.length == ++seekCounter[0]) {
                  seekCounter.notify();
                  mEventHandler.sendEmptyMessage(EventHandler.EVENT_REWIND);
                }
              }
            }
          });
          player.seekTo(mInitialSeekTimes[initialSeekTimeIndex++]);
        }
      }
      synchronized (seekCounter) {
        // The count is checked under the monitor, so seeks that finished earlier are not waited
        // for. The wait is about one second per outstanding seek: three players with none done
        // gives 3000 ms. wait releases only this monitor, not the instance lock, so other
        // synchronized methods stay blocked meanwhile.
        if (seekCounter[0] < mPlayers.length) {
          try {
            seekCounter.wait((mPlayers.length - seekCounter[0]) * 1000L);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    mSeekTime = System.currentTimeMillis();
    start();
  }

  @Override
  public synchronized void setAudioLooping(int position, boolean looping) {
    try {
      if (position < mPlayers.length && mPlayers[position] != null) {
        mPlayers[position].setLooping(looping);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public synchronized void setVolume(float volume) {
  }

  /**
   * Sets the millisecond offset the next rewind seeks this slot to. position must be below the
   * number of constructor paths, or the array store throws.
   */
  public void setInitialSeekTime(int position, int msec) {
    mInitialSeekTimes[position] = msec;
  }

  public void setOnEventListener(EventListener l) {
    mEventListener = l;
  }

  /**
   * Keeps the volumes even while disabled, so setEnabled(true) can apply them again. Value i goes
   * to both channels of slot i; extra values or extra players are left as they are.
   */
  public synchronized void setVolumes(float... volumes) {
    mVolumes = volumes;
    if (!mEnabled || mVolumes == null || mPlayers == null) {
      return;
    }
    for (int i = 0; i < mVolumes.length && i < mPlayers.length; ++i) {
      if (mPlayers[i] != null) {
        mPlayers[i].setVolume(volumes[i], volumes[i]);
      }
    }
  }


  @Override
  public synchronized void setEnabled(boolean enabled) {
    mEnabled = enabled;
    if (mEnabled) {
      setVolumes(mVolumes);
    } else {
      for (MediaPlayer player : mPlayers) {
        if (player != null) {
          try {
            player.setVolume(0, 0);
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  @Override
  public synchronized void start() {
    for (MediaPlayer player : mPlayers) {
      if (player != null) {
        try {
          if (!player.isPlaying()) {
            player.start();
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
    mStarted = true;
    mEventHandler.sendEmptyMessage(EventHandler.EVENT_START);
  }

  @Override
  public synchronized void stop() {
    if (mPlayers.length == 0 || !mStarted) {
      return;
    }
    for (MediaPlayer player : mPlayers) {
      if (player != null) {
        try {
          if (player.isPlaying()) {
            player.pause();
          }
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
    mEventHandler.sendEmptyMessage(EventHandler.EVENT_STOP);
    mStarted = false;
  }

  public interface EventListener {
    void onStart(AudioPlayerImpl player);

    void onStop(AudioPlayerImpl player);

    void onRewind(AudioPlayerImpl player);
  }

  /**
   * Turns posted event codes into listener calls. The listener is read when the message is
   * handled, not when it is posted.
   */
  static class EventHandler extends Handler {
    public static final int EVENT_START = 1;
    public static final int EVENT_STOP = 2;
    public static final int EVENT_REWIND = 3;
    public AudioPlayerImpl mPlayer;

    /**
     * Constructor. Attaches to the main looper.
     *
     * @param player The audio player which instantiates this.
     */
    public EventHandler(@NonNull AudioPlayerImpl player) {
      super(Looper.getMainLooper());
      mPlayer = player;
    }

    @Override
    public void handleMessage(Message msg) {
      // Messages handled while no listener is set are dropped, not kept for later.
      if (mPlayer.getEventListener() == null) {
        return;
      }
      switch (msg.what) {
        case EVENT_START:
          mPlayer.getEventListener().onStart(mPlayer);
          break;
        case EVENT_STOP:
          mPlayer.getEventListener().onStop(mPlayer);
          break;
        case EVENT_REWIND:
          mPlayer.getEventListener().onRewind(mPlayer);
          break;
        default:
          // do nothing.
          break;
      }
    }
  }
}
