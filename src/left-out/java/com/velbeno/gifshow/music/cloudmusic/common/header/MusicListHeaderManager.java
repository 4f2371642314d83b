/*
 * Manages the channel header of a music list. It creates the header through a grid-style supplier
 * once, binds it again for each new channel list, and removes it when the list is empty. Clicking
 * a channel opens the sub-category music screen with entry settings copied from the hosting
 * activity's intent, and then logs the tab switch.
 */
package com.velbeno.gifshow.music.cloudmusic.common.header;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velbeno.gifshow.v3.editor.music.model.Channel;
import com.velbeno.gifshow.music.cloudmusic.subcategory.SubCategoryMusicActivityLauncher;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.impl.ImplManager;

import java.util.List;

public final class MusicListHeaderManager {

    public static final int HEAD_STYLE_BASE = 0;
    public static final int HEAD_STYLE_GRID = 1;
    public static final int HEAD_STYLE_VIEWPAGER = 2;

    public final Activity mActivity;
    public final CloudMusicHelper mCloudMusicHelper;

    public MusicListHeaderManager(Activity activity, CloudMusicHelper cloudMusicHelper) {
        mActivity = activity;
        mCloudMusicHelper = cloudMusicHelper;
        mSupplier = new GridStyleSupplier();
    }

    public IMusicListHeaderViewSupplier mSupplier;
    public View mHeaderView;

    /**
     * Copies the editing context (project key, enter type, duration, task id, skip-clip flag and
     * background) from the activity's intent so the sub-category screen starts with the same
     * settings; its result returns to the activity under request code 1001.
     */
    public final OnChannelClickListener mOnChannelClickListener = new OnChannelClickListener() {
        @Override
        public void onChannelClick(Channel channel) {
            // Resets the shared helper before leaving for the sub-category screen.
            mCloudMusicHelper.reset();
            Intent intent = mActivity.getIntent();
            String deliverVideoProjectKey = intent.getStringExtra("deliver_video_project");
            int enterType = intent.getIntExtra("enter_type", 0);
            // Falls back to Integer.MIN_VALUE when the intent has no duration extra.
            int expectedDuration = intent.getIntExtra("duration", Integer.MIN_VALUE);
            String photoTaskId = intent.getStringExtra("photo_task_id");
            boolean skipClip = intent.getBooleanExtra("skip_clip", false);
            ImplManager.create(SubCategoryMusicActivityLauncher.class)
                    .init(mActivity, enterType, expectedDuration)
                    .setSubTitleName(channel.mName)
                    .setCategoryName(channel.mName)
                    .setCategoryId(channel.mId)
                    .setEnableCropImage(true)
                    .setRefreshToken(true)
                    .setDeliverVideoProjectKey(deliverVideoProjectKey)
                    .setBackground(intent.getStringExtra("background"))
                    .setTaskId(photoTaskId)
                    .setSkipClip(skipClip)
                    .withRequestCode(1001)
                    .launch();

            MusicLogger.logSwitchSecondaryTab(photoTaskId, channel.mName, Long.toString(channel.mId));
        }
    };

    public void addHeaderView(final RecyclerFragment fragment, List<Channel> channels) {
        RecyclerHeaderFooterAdapter headerFooterAdapter = fragment.getHeaderFooterAdapter();
        // A null or empty list removes any existing header and clears the reference, so a later
        // non-empty list builds a fresh header.
        if (CollectionUtils.isEmpty(channels)) {
            if (mHeaderView != null) {
                headerFooterAdapter.removeHeaderView(mHeaderView);
            }
            mHeaderView = null;
            return;
        }
        // The header view is created and attached only once; later calls only bind the supplier
        // again, and it reuses its grid.
        if (mHeaderView == null) {
            mHeaderView = mSupplier.addHeaderView(fragment);
            headerFooterAdapter.addHeaderView(mHeaderView);
        }
        mSupplier.bindHeaderView(channels, mOnChannelClickListener);
    }

}
