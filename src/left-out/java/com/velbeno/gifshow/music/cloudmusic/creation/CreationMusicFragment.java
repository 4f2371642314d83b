/*
 * Shows one channel's creation musics for one category as a paged list, loaded by
 * CreationMusicPageList and drawn by CreationMusicAdapter. The period logger sends newly shown
 * musics to uploadExposureData. That method logs them at once while this page is selected;
 * otherwise it buffers them in mWaitingLogMusics until onPageSelect flushes them. A tab-switch
 * event is logged in onPageSelect if the fragment is resumed, or else deferred to the next
 * onResume. A parent may attach a SubRefreshListener, which hears when loading finishes and hides
 * the center loading tip during its own pull-to-refresh.
 */
package com.velbeno.gifshow.music.cloudmusic.creation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.log.period.PeriodLogUploader;
import com.velbeno.gifshow.music.CenterLoadingTipsHelper;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicRecyclerFragment;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.util.RealTimeLogger;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.TipsHelper;
import com.velbeno.gifshow.recycler.decorations.DividerItemDecoration;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import app.resources.strings.inject.core.BindingCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreationMusicFragment extends CloudMusicRecyclerFragment<Music> implements BindingCallback {
    public CreationAggregationFragment.SubRefreshListener mSubRefreshListener;
    public RealTimeLogger mRealTimeLogger = new RealTimeLogger(2);
    /**
     * Set when the page is selected before the fragment is resumed; onResume logs the switch once
     * and clears it.
     */
    public boolean mShouldLogSelectWhenResumed = false;
    /**
     * Musics exposed while this page was not selected, held until the next onPageSelect uploads
     * them.
     */
    public List<Music> mWaitingLogMusics = new ArrayList<>();
    /**
     * Read from the arguments in onCreate, and also read and written through the
     * CREATION_CHANNEL_ID and CREATION_CHANNEL_NAME accessors.
     */
    public String mChannelId;
    public String mChannelName;

    private void doUploadListShow(List<Music> list) {
        MusicLogger.logMusicListShow(list, mChannelId, mChannelName, mIntentFetcher.getTaskId(),
                2, String.valueOf(mCategoryId), mCategoryName);
    }

    private void logPageSelected() {
        MusicLogger.logCreationSwitchTab(mChannelId, mChannelName, mIntentFetcher.getTaskId(),
                String.valueOf(mCategoryId), mCategoryName);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Each call returns a new accessor, and only for the "provider" tag; a null tag throws
        // here.
        if (tag.equals("provider")) {
            return new CreationMusicFragmentAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Starts from the superclass map so its entries survive; for any other tag this class is
        // mapped to null instead of being left out.
        Map<Class, Object> map = super.getObjectsByTag(tag);
        if (tag.equals("provider")) {
            map.put(CreationMusicFragment.class, new CreationMusicFragmentAccessor());
        } else {
            map.put(CreationMusicFragment.class, null);
        }
        return map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs non-null arguments; a missing id falls back to "0" and a missing name to "".
        mChannelId = getArguments().getString("creation_channel_id", "0");
        mChannelName = getArguments().getString("creation_channel_name", "");
    }

    @Override
    public RecyclerAdapter<Music> onCreateAdapter() {
        return new CreationMusicAdapter(mCloudMusicHelper);
    }

    @Override
    public DividerItemDecoration onCreateDividerItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(1, false, true);
        // Light gray line with a 15dp inset on both sides, its height taken from the default
        // divider dimension.
        itemDecoration.setDivider(new DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#e5e5e5"))
                .setPadding(ViewUtil.dip2px(getContext(), 15), 0, ViewUtil.dip2px(getContext(), 15), 0)
                .setSizeHeight(getContext().getResources().getDimension(R.dimen.default_divider_size))
                .build());
        return itemDecoration;
    }

    @Override
    public PageList<?, Music> onCreatePageList() {
        return new CreationMusicPageList(mCategoryId, mCategoryName, mChannelId);
    }

    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public TipsHelper onCreateTipsHelper() {
        return new CenterLoadingTipsHelper(this) {
            @Override
            public void showLoading(boolean show) {
                // Only the show request is suppressed while the parent pull-to-refreshes, so two
                // indicators never appear; hide is always passed on, so a tip is never left
                // showing.
                if (show && mSubRefreshListener != null && mSubRefreshListener.isPullToRefresh()) {
                    return;
                }
                super.showLoading(show);
            }
        };
    }

    @Override
    public void onFinishLoading(boolean isEmpty, boolean hasMore) {
        super.onFinishLoading(isEmpty, hasMore);
        if (mSubRefreshListener != null) {
            // Called after super, so the parent hears the result once this fragment has handled
            // it.
            mSubRefreshListener.onSubFinishLoading(isEmpty, hasMore);
        }
    }

    @Override
    public void onPageSelect() {
        super.onPageSelect();
        // Example: selecting the tab while paused sets the flag, and the next onResume logs the
        // switch.
        if (isResumed()) {
            logPageSelected();
        } else {
            mShouldLogSelectWhenResumed = true;
        }
        if (mWaitingLogMusics.size() > 0) {
            // The snapshot goes to the logger and the buffer is cleared, so later exposures start
            // a fresh batch and are never uploaded twice.
            List<Music> musics = new ArrayList<>();
            musics.addAll(mWaitingLogMusics);
            mWaitingLogMusics.clear();
            doUploadListShow(musics);
        }
    }

    @Override
    public void onPageUnSelect() {
        super.onPageUnSelect();
        // Leaving a tab with items scrolls it back to the top; the null check covers a list view
        // that does not exist.
        if (!CollectionUtils.isEmpty(getOriginAdapter().getList()) && getRecyclerView() != null) {
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShouldLogSelectWhenResumed) {
            logPageSelected();
            // Cleared so that later resumes without a new selection do not log again.
            mShouldLogSelectWhenResumed = false;
        }
    }

    private void uploadExposureData(List<Music> musics) {
        if (isPageSelect()) {
            doUploadListShow(musics);
        } else {
            this.mWaitingLogMusics.addAll(musics);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notAdded marks each Music's mShowed the first time it is seen and returns true only
        // then, so a given Music object is exposed at most once.
        this.mPeriodLogger.setExposureUploader(new PeriodLogUploader<Music>() {
            public void uploadLog(List<Music> list) {
                uploadExposureData(list);
            }

            public boolean notAdded(Music music) {
                if (music.mShowed) {
                    return false;
                }
                music.mShowed = true;
                return true;
            }
        });
        mRealTimeLogger.bindFragment(this);
    }

    public void setRefreshListener(CreationAggregationFragment.SubRefreshListener listener) {
        this.mSubRefreshListener = listener;
    }
}
