/*
 * Wraps one IMediaPlayer at a time behind IMusicPlayer and tracks two integers: mCurrentState,
 * what the player actually is, and mTargetState, what callers last asked for. open and retry store
 * the uri and call openVideo, which releases any old player, builds a new one, wires the listeners
 * and prepares it asynchronously. onPrepared then applies a seek or volume recorded while
 * preparing, and starts playback if the target is playing. Calls that need a prepared player check
 * isInPlaybackState and otherwise record their request, and every state change passes through
 * setCurrentState, which notifies the listener only on real changes.
 */
package com.velbeno.gifshow.music.player.base;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.KsMediaPlayer;
import com.velbeno.gifshow.music.player.base.utils.ThreadPool;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public class AudioPlayer implements IMusicPlayer {

    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    public String TAG = getClass().getSimpleName();

    /**
     * Ordering matters: isInPlaybackState treats any value of STATE_PREPARED (12) or more as
     * playable, so PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED count, while ERROR, IDLE,
     * OPENING, REOPENING and PREPARING do not.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_OPENING = 2;
    private static final int STATE_REOPENING = 3;
    private static final int STATE_PREPARING = 11;
    private static final int STATE_PREPARED = 12;
    private static final int STATE_PLAYING = 21;
    private static final int STATE_PAUSED = 23;
    private static final int STATE_PLAYBACK_COMPLETED = 31;

    public int mCurrentState = STATE_IDLE;
    /**
     * Holds what callers last requested and can run ahead of mCurrentState: start() before
     * preparation finishes sets this to PLAYING, so onPrepared starts playback later.
     */
    public int mTargetState = STATE_IDLE;

    public Uri mUri;
    public boolean mIsEncrypted;

    public Context mAppContext;

    public IMediaPlayer mMediaPlayer = null;

    /**
     * 0 means no pending seek, so a request to seek to 0 made before preparation is never
     * replayed.
     */
    public long mSeekWhenPrepared;  // recording the seek position while preparing
    /**
     * -1 means no pending volume; both sides must be 0 or more for onPrepared to apply them.
     */
    public float mLeftVolumeWhenPrepared = -1;
    public float mRightVolumeWhenPrepared = -1;
    /**
     * Last percent reported by the buffering callback, reset to 0 each time a new player is
     * opened.
     */
    public int mCurrentBufferPercentage;
    public int mAudioEffectType = -1;

    public IMediaPlayer.OnInfoListener mOuterOnInfoListener;
    public OnStateChangeListener onStateChangeListener;
    public OnDetailErrorListener onDetailErrorListener;

    public AudioPlayer(Context context) {
        mAppContext = context.getApplicationContext();
        init();
    }

    private void init() {
        mTargetState = STATE_IDLE;
        setCurrentState(STATE_IDLE);
    }

    @Override
    public boolean isPlaying() {
        // isInPlaybackState is checked first, so the player is never queried while null.
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * Drops any seek or volume saved for the next preparation, restoring the 0 and -1 markers.
     */
    public void clearPreparingState() {
        mSeekWhenPrepared = 0;
        mLeftVolumeWhenPrepared = -1;
        mRightVolumeWhenPrepared = -1;
    }

    @Override
    public void open(Uri uri) {
        open(uri, false);
    }

    @Override
    public void open(Uri uri, boolean isEncrypted) {
        open(uri, isEncrypted, true);
    }

    /**
     * With clearSetting false, a seek or volume recorded earlier is kept and applied once the new
     * source is prepared.
     */
    public void open(Uri uri, boolean isEncrypted, boolean clearSetting) {
        mUri = uri;
        if (clearSetting) {
            clearPreparingState();
        }
        mIsEncrypted = isEncrypted;
        setCurrentState(STATE_OPENING);
        openVideo();
    }

    @Override
    public void retry(Uri uri) {
        // Unlike open, this keeps mIsEncrypted and any pending seek or volume, and reports
        // REOPENING before openVideo moves the state to PREPARING.
        setCurrentState(STATE_REOPENING);
        mUri = uri;
        openVideo();
    }

    public String getUrl() {
        // Returns an empty string rather than null when no uri is set.
        if (mUri == null) {
            return "";
        }
        return mUri.toString();
    }

    public IMediaPlayer createKsPlayer() {
        // Yields null without a uri; caching is turned off and the builder gets
        // GlobalConfig.CONTEXT rather than mAppContext.
        if (mUri != null) {
            return new KsMediaPlayer.Builder(GlobalConfig.CONTEXT)
                    .enableCache(false)
                    .build();
        }
        return null;
    }

    public IMediaPlayer createSuitableMediaPlayer() {
        // The single point where openVideo obtains its player; it currently delegates to
        // createKsPlayer.
        return createKsPlayer();
    }

    public void openVideo() {
        // Does nothing without a uri. release(false) frees the previous player but keeps
        // mTargetState, mUri and mIsEncrypted, so a start() issued before reopening still takes
        // effect.
        if (mUri == null) {
            return;
        }
        Log.d(TAG, "openUri: " + mUri.toString());
        release(false);
        try {
            mMediaPlayer = createSuitableMediaPlayer();
            // Listeners are attached before setDataSource and prepareAsync, so they are in place
            // for any callback the preparation triggers.
            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mCurrentBufferPercentage = 0;

            mMediaPlayer.setDataSource(mAppContext, mUri);
            // noinspection deprecation
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepareAsync();
            // PREPARING is set only after prepareAsync returns without throwing; onPrepared later
            // advances it to PREPARED.
            setCurrentState(STATE_PREPARING);
        } catch (IOException ex) {
            // Either failure marks both states as ERROR and then goes through mErrorListener,
            // which sets ERROR again; setCurrentState ignores the repeat, so the state listener
            // hears one change.
            Log.w(TAG, "Unable to open content: " + mUri, ex);
            setCurrentState(STATE_ERROR);
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (RuntimeException ex) {
            Log.w(TAG, "Unable to open content: " + mUri, ex);
            setCurrentState(STATE_ERROR);
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        public void onPrepared(IMediaPlayer mp) {

            // PREPARED is set before the pending seek and volume are replayed because seekTo and
            // setVolume act on the player only in a playback state, and each then clears its saved
            // value. For example, seekTo(5000) while preparing stores 5000; here it becomes a real
            // seek and the stored value resets to 0.
            setCurrentState(STATE_PREPARED);

            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            if (mLeftVolumeWhenPrepared >= 0 && mRightVolumeWhenPrepared >= 0) {
                setVolume(mLeftVolumeWhenPrepared, mRightVolumeWhenPrepared);
            }

            // Starts only if the last request was start(); a pause() during preparation leaves the
            // target PAUSED and playback waits.
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    public IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                       int sar_num, int sar_den) {

        }
    };

    public IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            // Both states become PLAYBACK_COMPLETED, which still counts as a playback state, so
            // seekTo and start keep working on the same player.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            setCurrentState(STATE_PLAYBACK_COMPLETED);
        }
    };

    public IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            // Forwards to the outer listener if one is set, and always reports the event as
            // handled.
            if (mOuterOnInfoListener != null) {
                mOuterOnInfoListener.onInfo(mp, arg1, arg2);
            }
            return true;
        }
    };

    public IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            // Passes a null throwable, so on this path onError never reaches the detail listener.
            AudioPlayer.this.onError(mp, framework_err, impl_err, null);
            return true;
        }
    };

    public IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            mCurrentBufferPercentage = percent;
        }
    };

    public void onError(IMediaPlayer mp, int framework_err, int impl_err, Throwable throwable) {
        Log.d(TAG, "Error: " + framework_err + "," + impl_err);
        // Only a FileNotFoundException found as the direct cause is forwarded; any other throwable
        // just leads to the ERROR state below.
        if (throwable != null && onDetailErrorListener != null) {
            Throwable cause = throwable.getCause();
            if (cause instanceof FileNotFoundException) {
                onDetailErrorListener.onFileNotFind(cause);
            }
        }
        mTargetState = STATE_ERROR;
        setCurrentState(STATE_ERROR);
    }

    public void setCurrentState(int state) {
        // Setting the same value again is ignored, so the listener sees one notification per
        // actual change.
        if (mCurrentState != state) {
            mCurrentState = state;
            onCurrentStateChanged(mCurrentState);
        }
    }

    public void onCurrentStateChanged(int state) {
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(state);
        }
    }

    @Override
    public void start() {
        // When not yet prepared only the target is recorded, and onPrepared calls start again
        // later.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            setCurrentState(STATE_PLAYING);
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            // Calling pause on a player that is not playing changes no state but still records
            // PAUSED as the target.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                setCurrentState(STATE_PAUSED);
            }
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public void stop() {
        // Identical to release(): when a player is held, it also clears both states, the uri and
        // the encryption flag, so a later resume has nothing to reopen.
        release(true);
    }

    @Override
    public void release() {
        release(true);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getTargetState() {
        return mTargetState;
    }

    public void release(boolean clearTargetState) {
        // Does nothing when no player is held. The field is nulled first so every other method
        // sees no player at once, and the listeners and surface are detached so late callbacks
        // cannot change this object's state. The reset and release are handed to
        // ThreadPool.execute. With clearTargetState false, only the player is dropped.
        if (mMediaPlayer != null) {
            final IMediaPlayer localMediaPlayer = mMediaPlayer;
            mMediaPlayer = null;
            try {
                // Any exception from pause is ignored so the teardown below still runs.
                localMediaPlayer.pause();
            } catch (Exception e) {
            }
            localMediaPlayer.setOnPreparedListener(null);
            localMediaPlayer.setOnVideoSizeChangedListener(null);
            localMediaPlayer.setOnCompletionListener(null);
            localMediaPlayer.setOnErrorListener(null);
            localMediaPlayer.setOnInfoListener(null);
            localMediaPlayer.setOnBufferingUpdateListener(null);
            localMediaPlayer.setSurface(null);
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    localMediaPlayer.reset();
                    localMediaPlayer.release();
                }
            });

            if (clearTargetState) {
                setCurrentState(STATE_IDLE);
                mTargetState = STATE_IDLE;
                mUri = null;
                mIsEncrypted = false;
            }
        }
    }

    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState >= STATE_PREPARED);
    }

    @Override
    public int getPlayerState() {
        return mCurrentState;
    }

    @Override
    public void setStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    @Override
    public long getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }

        // -1 signals that no prepared player is held, while getCurrentPosition below reports 0 in
        // the same case.
        return -1;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(long msec) {
        // Before preparation the position is stored and replayed by onPrepared; a direct seek
        // clears any stored one.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public void setVolume(float left, float right) {
        // Same deferral as seekTo: an unprepared player keeps the pair for onPrepared, and a
        // direct set clears both to -1.
        if (isInPlaybackState()) {
            mMediaPlayer.setVolume(left, right);
            mLeftVolumeWhenPrepared = -1;
            mRightVolumeWhenPrepared = -1;
        } else {
            mLeftVolumeWhenPrepared = left;
            mRightVolumeWhenPrepared = right;
        }
    }

    @Override
    public void resume() {
        // Reopens only when no player is held but a uri is still stored; after stop() or release()
        // the uri is gone and this does nothing.
        if (mMediaPlayer == null && mUri != null) {
            // the player was released; reopen the last uri
            setCurrentState(STATE_REOPENING);
            openVideo();
        }
    }

    @Override
    public float getBufferPercentage() {
        long duration = getDuration();
        // Divides the stored percent by 100, so 45 gives 0.45; it returns 0 when no player is held
        // or the duration is 0.
        if (mMediaPlayer != null && duration != 0) {
            int percent = mCurrentBufferPercentage;
            return percent / 100f;
        } else {
            return 0;
        }
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        mOuterOnInfoListener = onInfoListener;
    }

    public void setDetailErrorListener(OnDetailErrorListener onDetailErrorListener) {
        this.onDetailErrorListener = onDetailErrorListener;
    }

    /**
     * Within this class only onFileNotFind is ever called, and only from onError.
     */
    public interface OnDetailErrorListener {
        void onInputFormatFail(Throwable e);

        void onUriLoadFail(Exception e);

        void onNetworkError(Throwable e);

        void onFileNotFind(Throwable e);
    }
}
