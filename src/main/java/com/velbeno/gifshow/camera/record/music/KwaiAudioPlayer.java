/*
 * Wraps one looping Kwai VOD player that plays background music alongside segmented recording.
 * setFilePath builds and prepares a new player only when the path changes, after releasing the old
 * one. Each pause during playback pushes the current position onto a stack of segment boundaries.
 * removeSegment pops the last boundary and seeks back to the one before it, or to 0, so the music
 * rewinds together with deleted segments. stop and release both clear the stack.
 */
package com.velbeno.gifshow.camera.record.music;

import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.kwai_player.KwaiPlayerVodBuilder;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import common.utility.app.context.AppContextHolder;
import app.player.wrapper.PlayerGlobalCallbacks;
import app.player.PlayerSetup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KwaiAudioPlayer {
    public static final String TAG = "KwaiAudioPlayer";
    /**
     * Stack of segment boundaries, in the units getCurrentPosition reports. The last entry is the
     * newest.
     */
    public List<Long> mSegmentPositions = new ArrayList<>();
    public float mPlaySpeed = 1.0f;
    public IKwaiMediaPlayer mKSYPlayer;
    public String mFilePath;

    private void addSegment() {
        long pos = getRealPosition();
        this.mSegmentPositions.add(pos);
        Log.i("KwaiAudioPlayer", "add segment " + pos + " segment size is " + this.mSegmentPositions.size());
    }

    /**
     * Newest boundary, or 0 when no segment has been recorded.
     */
    public long getCurrentSegmentPosition() {
        if (this.mSegmentPositions.isEmpty()) {
            return 0;
        }
        return this.mSegmentPositions.get(this.mSegmentPositions.size() - 1).longValue();
    }

    /**
     * 0 when no player exists.
     */
    public long getRealPosition() {
        if (this.mKSYPlayer == null) {
            return 0;
        }
        return this.mKSYPlayer.getCurrentPosition();
    }

    public void pause() {
        Log.i("KwaiAudioPlayer", "pause");
        if (this.mKSYPlayer != null && this.mKSYPlayer.isPlaying()) {
            // Only a pause during playback records a boundary, so repeated pauses add no
            // duplicates.
            addSegment();
            this.mKSYPlayer.pause();
        }
    }

    /**
     * Does nothing without a player. Clearing mFilePath means a later setFilePath with the same
     * path builds a new player.
     */
    public void release() {
        if (this.mKSYPlayer != null) {
            Log.i("KwaiAudioPlayer", "release");
            this.mKSYPlayer.pause();
            this.mKSYPlayer.releaseAsync();
            this.mSegmentPositions.clear();
            this.mKSYPlayer = null;
            this.mFilePath = null;
        }
    }

    /**
     * For example, with boundaries [3000, 7000], 7000 is removed and playback seeks to 3000.
     * Removing the only boundary seeks to 0.
     */
    public void removeSegment() {
        if (!this.mSegmentPositions.isEmpty()) {
            Log.i("KwaiAudioPlayer", "removeSegment");
            this.mSegmentPositions.remove(this.mSegmentPositions.size() - 1);
            seekTo(getCurrentSegmentPosition());
        }
    }

    public void seekTo(long pos) {
        if (this.mKSYPlayer != null) {
            Log.i("KwaiAudioPlayer", "seekTo " + pos);
            this.mKSYPlayer.seekTo(pos);
            return;
        }
        Log.e("KwaiAudioPlayer", "cann't seekTo because player is null");
    }

    public void setFilePath(@NonNull String filePath) {
        // The same path is a no-op that keeps the player and its segments. A new path first
        // releases the old player, which also clears the segments.
        if (!TextUtils.equals(this.mFilePath, filePath)) {
            Log.i("KwaiAudioPlayer", "setFilePath " + filePath);
            release();
            KwaiPlayerVodBuilder builder = new KwaiPlayerVodBuilder(AppContextHolder.get().getAppContext());
            PlayerSetup.applyVodConfig(builder);
            this.mKSYPlayer = builder.build();
            PlayerGlobalCallbacks.notifyPlayerCreated(this.mKSYPlayer);
            this.mFilePath = filePath;
            // A new player always starts at normal speed, whatever setSpeed set before.
            this.mPlaySpeed = 1.0f;
            try {
                this.mKSYPlayer.setLooping(true);
                this.mKSYPlayer.setDataSource(this.mFilePath);
                this.mKSYPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                    public void onPrepared(IMediaPlayer mp) {
                        Log.i("KwaiAudioPlayer", "onPrepared");
                    }
                });
                this.mKSYPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                    public boolean onError(IMediaPlayer imediaplayer, int i, int i1) {
                        Log.e("KwaiAudioPlayer", "onError what:" + i + " extra:" + i1);
                        // Returning false leaves the error to the player's default handling.
                        return false;
                    }
                });
                this.mKSYPlayer.setOnInfoListener((player, what, extra) -> {
                    // Report the audio latency once rendering starts
                    if (what == 10002 || what == 10004) {
                        Log.i("KwaiAudioPlayer", "OnInfoListener what:" + what);
                        IKwaiMediaPlayer currentPlayer = this.mKSYPlayer;
                        if (currentPlayer != null) {
                            // Latency in seconds becomes whole milliseconds, so 0.1234 s is posted
                            // as 123.
                            RxBus.INSTANCE.post(new MusicRenderingStartEvent((int) (currentPlayer.getAudioRawLatencySeconds()
                                    * 1000.0f)));
                        }
                    }
                    return false;
                });
                this.mKSYPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                Bugly.postCatchedException(e);
                Log.e("KwaiAudioPlayer", "setDataSource \n" + Log.getStackTraceString(e));
            }
        }
    }

    public void setSpeed(float speed) {
        Log.i("KwaiAudioPlayer", "setSpeed " + speed);
        // Ignored when no player exists, and mPlaySpeed resets to normal when setFilePath builds a
        // new player.
        if (this.mPlaySpeed != speed && this.mKSYPlayer != null) {
            Log.i("KwaiAudioPlayer", "speed changed");
            this.mPlaySpeed = speed;
            this.mKSYPlayer.setSpeed(speed);
        }
    }

    public void start() {
        Log.i("KwaiAudioPlayer", "start");
        if (this.mKSYPlayer != null) {
            this.mKSYPlayer.start();
        } else {
            Log.i("KwaiAudioPlayer", "player is null");
        }
    }

    /**
     * Pauses, rewinds to 0 and clears the segments. The segments are cleared even when no player
     * exists.
     */
    public void stop() {
        Log.i("KwaiAudioPlayer", "stop");
        if (this.mKSYPlayer != null) {
            this.mKSYPlayer.pause();
            seekTo(0);
        }
        this.mSegmentPositions.clear();
    }
}
