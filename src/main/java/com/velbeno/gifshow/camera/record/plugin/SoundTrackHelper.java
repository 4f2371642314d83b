/*
 * Launches the music clip screen for a feed's sound track and hands a successful clip result to
 * the CloudMusicWatchDog singleton. The watchdog supplies the enter type and requested duration
 * before launch and receives the result Intent afterwards, so nothing is launched when it is
 * absent.
 */
package com.velbeno.gifshow.camera.record.plugin;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.lyric.MusicClipActivityLauncher;
import com.velbeno.gifshow.music.utils.CloudMusicWatchDog;
import com.velbeno.utility.impl.ImplManager;
import com.velbeno.utility.singleton.Singleton;

public class SoundTrackHelper {
    public static final int REQ_CLIP_SOUNDTRACK = 806;
    public static void startUseSoundTrack(GifshowActivity gifshowActivity, BaseFeed baseFeed) {
        CloudMusicWatchDog cloudMusicWatchDog = Singleton.get(CloudMusicWatchDog.class);
        if (cloudMusicWatchDog == null) {
            return;
        }
        Music music = baseFeed.get(PhotoMeta.class).mSoundTrack;
        int enterType = cloudMusicWatchDog.getEnterType();
        int requestDuration = cloudMusicWatchDog.getRequestDuration();
        // Clipping starts at 0 ms without repeating short audio. The literal 806 equals
        // REQ_CLIP_SOUNDTRACK and must match the value checked in the callback.
        ImplManager.create(MusicClipActivityLauncher.class).init(gifshowActivity, enterType, music, MusicSource.DETAIL, requestDuration).setMusicStartMills(0L).setEnableCropImage(true).setRepeatIfNotEnough(false).setClipFilePath(false).setSourcePhoto(baseFeed).setAction("action_finish_after_clip").withRequestCode(806).withCallback((requestCode, resultCode, intent) -> {
            // Only request 806 with result -1 (Activity.RESULT_OK) and non-null data is forwarded,
            // with live_on set to false on that Intent first.
            if (requestCode == 806 && resultCode == -1 && intent != null) {
                intent.putExtra("live_on", false);
                cloudMusicWatchDog.handleMusicClipResult(intent);
            }
        }).launch();
    }
}
