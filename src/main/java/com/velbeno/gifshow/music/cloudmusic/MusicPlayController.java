/*
 * Plays a cloud Music track for preview and reports loading, playing and idle to registered
 * StateListeners. start chooses between the snippet and the full track and sets the start offset,
 * then plays a valid cached file directly or downloads it first. preparePlayerAsync builds a fresh
 * player that seeks to the offset and starts once prepared, then loops back to the same offset on
 * completion. mStartSeq tags each start call, so download callbacks from a superseded call are
 * dropped. Most callbacks only act while the host fragment is set and added.
 */
package com.velbeno.gifshow.music.cloudmusic;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.kwai_player.KwaiPlayerVodBuilder;
import com.velbeno.gifshow.music.utils.CloudMusicDownloadManager;
import com.velbeno.gifshow.music.utils.CloudMusicWatchDog;
import com.velbeno.gifshow.music.utils.MusicHelper;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.music.download.CloudMusicListenerUtils;
import app.player.wrapper.PlayerGlobalCallbacks;
import app.player.PlayerReleaser;
import app.player.PlayerSetup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicPlayController {

    public interface StateListener {
        void onIdle();

        void onLoading();

        void onPlaying();
    }

    public BaseFragment mHostFragment;
    /**
     * Listeners are notified in the order they were added; release clears the list.
     */
    public final List<StateListener> mListeners = new ArrayList();
    public IKwaiMediaPlayer mPlayer;
    /**
     * Incremented by every start call. A download callback acts only when its captured value still
     * equals this field.
     */
    private int mStartSeq;

    private void moveStateToIdle() {
        for (StateListener onIdle : this.mListeners) {
            onIdle.onIdle();
        }
    }

    private void moveStateToLoading() {
        for (StateListener onLoading : this.mListeners) {
            onLoading.onLoading();
        }
    }

    private void moveStateToPlaying() {
        for (StateListener onPlaying : this.mListeners) {
            onPlaying.onPlaying();
        }
    }

    /**
     * Does nothing while the host fragment is detached, which leaves the failed player in place.
     */
    private void onPlayerError() {
        if (this.mHostFragment != null && this.mHostFragment.isAdded()) {
            PlayerReleaser.release(this.mPlayer);
            this.mPlayer = null;
            moveStateToIdle();
        }
    }

    /**
     * Releases any previous player first, so each controller holds at most one player.
     */
    private void preparePlayerAsync(String str, long j) {
        if (this.mPlayer != null) {
            PlayerReleaser.release(this.mPlayer);
            this.mPlayer = null;
        }
        KwaiPlayerVodBuilder kwaiPlayerVodBuilder = new KwaiPlayerVodBuilder(ActivityContext.getInstance().getContext());
        PlayerSetup.applyVodConfig(kwaiPlayerVodBuilder);
        kwaiPlayerVodBuilder.setEnableAccurateSeek(true);
        this.mPlayer = kwaiPlayerVodBuilder.build();
        PlayerGlobalCallbacks.notifyPlayerCreated(this.mPlayer);
        this.mPlayer.setOnPreparedListener(iMediaPlayer -> {
            if (this.mHostFragment != null && this.mHostFragment.isAdded() && this.mPlayer != null) {
                // The seek target is clamped between 1 and the duration. An offset of 0 seeks to
                // 1, and 90000 on a 60000-long track seeks to 60000.
                this.mPlayer.seekTo(Math.min(Math.max(1, j), this.mPlayer.getDuration()));
                this.mPlayer.start();
                moveStateToPlaying();
            }
        });
        // Loops by seeking back to the same offset, without notifying listeners again.
        this.mPlayer.setOnCompletionListener(iMediaPlayer -> {
            if (this.mHostFragment != null && this.mHostFragment.isAdded() && this.mPlayer != null) {
                this.mPlayer.seekTo(Math.min(Math.max(1, j), this.mPlayer.getDuration()));
                this.mPlayer.start();
            }
        });
        this.mPlayer.setOnErrorListener((iMediaPlayer, i, i2) -> {
            onPlayerError();
            return false;
        });
        // Failures thrown here take the same path as errors reported later through the error
        // listener.
        try {
            this.mPlayer.setDataSource(str);
            this.mPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException unused) {
            onPlayerError();
        }
    }

    public void addStateListener(StateListener stateListener) {
        this.mListeners.add(stateListener);
    }

    public boolean isPlaying() {
        if (this.mPlayer != null) {
            return this.mPlayer.isPlaying();
        }
        return false;
    }

    public void pause() {
        if (this.mPlayer != null) {
            this.mPlayer.pause();
        }
    }

    /**
     * Listeners are cleared first, and no idle callback is sent.
     */
    public void release() {
        this.mListeners.clear();
        if (this.mPlayer != null) {
            PlayerReleaser.release(this.mPlayer);
            this.mPlayer = null;
        }
    }

    public void resume() {
        if (this.mPlayer != null) {
            this.mPlayer.start();
        }
    }

    public void setHostFragment(BaseFragment baseFragment) {
        this.mHostFragment = baseFragment;
    }

    public void start(Music music) {
        start(music, Singleton.get(CloudMusicWatchDog.class).getRequestDuration());
    }

    /**
     * Listeners move to idle even when there is no player.
     */
    public void stop() {
        if (this.mPlayer != null) {
            this.mPlayer.stop();
        }
        moveStateToIdle();
    }

    public void start(Music music, int i) {
        boolean z;
        File file;
        // Captured as a final local, so the download listener below can compare it with the field
        // later.
        int seq = ++this.mStartSeq;
        moveStateToLoading();
        long j = 0;
        // A snippet is used when one is available for the requested duration. Snippets play from
        // offset 0, and full tracks play from the music's own start time.
        if (MusicHelper.isSnippetAvailable(music, i, 0)) {
            z = true;
            file = MusicURLUtils.getSnippetMusicCacheFile(music);
        } else {
            z = false;
            file = MusicURLUtils.getMusicCacheFile(music);
        }
        if (!z) {
            j = MusicHelper.getMusicStartTime(music);
        }
        long j2 = j;
        // A valid cached file skips the download and plays at once.
        if (FileUtils.isValidFile(file)) {
            preparePlayerAsync(file.getPath(), j2);
            return;
        }
        CloudMusicDownloadManager cloudMusicDownloadManager = Singleton.get(CloudMusicDownloadManager.class);
        String str = "";
        // The single URL is left empty for snippets; only the snippet URL list is passed.
        if (!z) {
            str = music.mUrl;
        }
        cloudMusicDownloadManager.downLoadMusicViaDownloadTask(music, str, z ? music.mSnippetUrls : music.mUrls, new CloudMusicDownloadManager.DownLoadListener() {
            public void onCompleted(File file) {
                // Plays the downloaded file only if the fragment is still added and no newer start
                // call has happened.
                if (MusicPlayController.this.mHostFragment != null && MusicPlayController.this.mHostFragment.isAdded()
                        && seq == MusicPlayController.this.mStartSeq) {
                    MusicPlayController.this.preparePlayerAsync(file.getPath(), j2);
                }
            }

            public void onFailed(Throwable e) {
                CloudMusicListenerUtils.printDownloadError(this, e);
                // Unlike onCompleted, this does not check the host fragment; only a stale start
                // call is filtered out.
                if (seq == MusicPlayController.this.mStartSeq) {
                    MusicPlayController.this.moveStateToIdle();
                }
            }

            public void onProgress(long downloaded, long total) {
                CloudMusicListenerUtils.onDownloadProgress(this, downloaded, total);
            }

            public void onProxyUrlBuilt(String proxyUrl) {
                CloudMusicListenerUtils.onDownloadUrl(this, proxyUrl);
            }
        });
    }
}
