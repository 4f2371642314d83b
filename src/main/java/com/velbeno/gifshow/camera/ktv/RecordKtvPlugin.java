/*
 * Plugin contract for karaoke recording. It covers building and starting the record activity,
 * starting a chorus from a feed, opening rank list pages, real-time logging, creating the record
 * fragment and reading feature switches. KtvUtil obtains it through PluginManager.
 */
package com.velbeno.gifshow.camera.ktv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.plugin.impl.record.CameraItemFragment;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.utility.delegate.SimpleActionListener;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

/**
 * KtvUtil.isEnable requires API level 21 or higher and also requires this plugin's isAvailable to
 * return true.
 */
public interface RecordKtvPlugin extends Plugin {
    Intent buildKtvRecordActivity(Activity activity, Music music, int flags);

    void appendKtvInfoToVideoContext(VideoContext context, KtvInfo ktvInfo);

    void goMelodyRankListV2Activity(Activity act, String rankListUrl, MusicType musicType);

    void goMelodyRankListV2Activity(Activity activity, String musicUrl, MusicType musicType, String from);

    void ktvRealtimeLog(Music music, int singType);

    CameraItemFragment newRecordKtvFragment();

    void startKtvChorus(@NonNull GifshowActivity act, @NonNull BaseFeed feed, QPreInfo preInfo, boolean isInserted, Bundle baseLogParamsBundle, SimpleActionListener listener);

    void startKtvRecordActivity(Activity act, Music music);

    boolean getKtvScoreEnable();

    boolean getKtvEditSaveGuideEnable();

    boolean getMusicTagPageKaraokeEnable();

    boolean getNewKaraokePageEnable();
}
