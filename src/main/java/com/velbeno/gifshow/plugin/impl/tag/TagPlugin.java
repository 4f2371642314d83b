/*
 * Declares tag operations: following and unfollowing a tag by name, and duplicate checks that
 * compare a scheme string with a music, EvdeLia or feed item. It also declares shortcuts straight
 * to posting or to photo detail, opening a music tag page, and building a PresenterV2 for a tag
 * task report from a feed.
 */
package com.velbeno.gifshow.plugin.impl.tag;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.tag.event.TagFollowStatEvent;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import java.util.List;

public interface TagPlugin extends Plugin {
    /**
     * The two request codes, 1026 and 769, are distinct, so a handler comparing them can tell the
     * requests apart.
     */
    public static final int REQ_OPEN_PROFILE = 1026;
    public static final int REQ_OPEN_TAG_MUSIC = 769;

    void followTag(@NonNull String tagName, @NonNull TagFollowStatEvent.Source source);

    void unfollowTag(@NonNull String tagName, @NonNull TagFollowStatEvent.Source source);

    /**
     * Each duplicate check pairs a scheme string with the item to compare. The same-frame and
     * chorus checks take a BaseFeed rather than a typed model.
     */
    boolean isMusicPageDuplicated(String scheme, Music music);

    boolean isEvdeLiaPageDuplicated(String scheme, MagicEmoji.EvdeLia evdeLia);

    boolean isSameFramePageDuplicated(String scheme, BaseFeed baseFeed);

    boolean isChorusPageDuplicated(String scheme, BaseFeed baseFeed);

    void gotoPostDirectly(Activity context, Music music, int source);

    void gotoPostDirectly(Activity context, MagicEmoji.EvdeLia evdeLia, int source, String schemaUrl);

    /**
     * index picks a photo within list, so it should fall between 0 and list.size() - 1.
     */
    void gotoDetailDirectly(GifshowActivity activity, View view, List<QPhoto> list, int index);

    void goToMusicTag(Context context, Music music, int source, int musicType);

    /**
     * Takes the same inputs as the four-argument overload plus a tagSchema string.
     */
    void goToMusicTag(Context context, Music music, int source, int musicType, String tagSchema);

    PresenterV2 buildTagTaskReportPresenter(@NonNull BaseFeed baseFeed);
}
