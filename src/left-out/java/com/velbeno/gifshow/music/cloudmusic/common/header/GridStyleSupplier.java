/*
 * Builds a collapsible channel grid and places it as a header in a recycler fragment.
 * addHeaderView inflates the layout and creates the adapter, and it must run before
 * bindHeaderView. bindHeaderView picks the column count, works out the label width per column and
 * fills the grid. When there are more than ten channels, the grid first shows nine of them plus a
 * built-in "more" tile. Tapping that tile expands the grid to all channels and shows a collapse
 * view, which restores the short list. After each change, a posted task makes the label text size
 * equal across cells and caches that size for later toggles.
 */
package com.velbeno.gifshow.music.cloudmusic.common.header;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.kwai.library.widget.deprecated.UnScrollableGridView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.v3.editor.music.model.Channel;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.SameTextSizeAdjuster;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;

import androidx.core.view.ViewCompat;

import platform.base.app.config.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class GridStyleSupplier implements IMusicListHeaderViewSupplier {

    public static final String TAG = "GridStyleSupplier";
    public static final float INVALID_TEXT_SIZE = -1f;
    /**
     * When there are more channels than this, the collapsed grid shows CHANNEL_EXPAND_INDEX - 1
     * channels plus the "more" tile, which keeps ten cells; for example, 14 channels give 9 + 1
     * cells.
     */
    public static final int CHANNEL_EXPAND_INDEX = 10;
    public static final int DEFAULT_COLUMN_NUM = 5;
    public static final int IMAGE_SIDE_LENGTH = 40;
    /**
     * Horizontal space kept free on each side of a cell label when mMaxWidthOfEachItem is
     * computed.
     */
    public static final int ITEM_MIN_MARGIN = CommonUtil.dip2px(6);

    public List<Channel> mChannels;
    /**
     * Cells for the collapsed state; when there are ten or fewer channels this is the same list
     * object as mChannels.
     */
    public List<Channel> mShowChannels;
    public Channel mExpandChannel;
    /**
     * Label size in px found by the last adjustment; INVALID_TEXT_SIZE means the next toggle must
     * measure again.
     */
    public float mAdjustedTextSize = INVALID_TEXT_SIZE;
    public UnScrollableGridView mGridView;
    public GridHeaderAdapter mAdapter;
    public View mCollapseView;
    public int mMaxWidthOfEachItem;
    public BaseFragment mFragment;
    /**
     * Set after the first expansion logs the hidden channels; nothing here clears it, so later
     * expansions log nothing more.
     */
    public boolean mIsLogExpandChannelsShown;
    /**
     * Column count that the current mMaxWidthOfEachItem was derived for; it stays 0 until the
     * first setMaxWidth that gets past its checks.
     */
    public int mLastNumColumns;

    public GridStyleSupplier() {
        initExpandChannel();
    }

    @Override
    public View addHeaderView(RecyclerFragment fragment) {
        mFragment = fragment;
        View header = KwaiLayoutInflater.inflate(fragment.getRecyclerView(), R.layout.music_header_grid_with_collapse);
        mGridView = header.findViewById(R.id.grid);
        mCollapseView = header.findViewById(R.id.collapse);
        mCollapseView.setOnClickListener(v -> collapse());
        // A transparent selector, so tapping a cell draws no highlight over it.
        mGridView.setSelector(new ColorDrawable(0));
        mAdapter = new GridHeaderAdapter() {
            @Override
            public int getLayoutId() {
                return R.layout.music_header_grid_item_vertical;
            }

            @Override
            public int getImageSideLengthDip() {
                return IMAGE_SIDE_LENGTH;
            }
        };
        mGridView.setAdapter(mAdapter);

        // The item width needs a laid-out grid, which may not exist yet right after inflation.
        addTextAdjustListener();
        return header;
    }

    @Override
    public void bindHeaderView(List<Channel> channels, OnChannelClickListener listener) {
        // Each bind starts collapsed, whatever state the previous binding left.
        mCollapseView.setVisibility(View.GONE);
        // The wrapper keeps the "more" tile inside this class: tapping it expands the grid and
        // never reaches the caller's listener.
        mAdapter.setOnChannelClickListener(channel -> {
            if (channel.equals(mExpandChannel)) {
                expand();
            } else {
                listener.onChannelClick(channel);
            }
        });
        // Caps the grid at five columns; fewer channels get one column each, so 3 channels give 3
        // columns.
        if (channels.size() >= DEFAULT_COLUMN_NUM) {
            mGridView.setNumColumns(DEFAULT_COLUMN_NUM);
        } else {
            mGridView.setNumColumns(channels.size());
        }
        // Runs after setNumColumns so the width is split over the new column count; it returns
        // early if that count has not changed.
        setMaxWidth();
        initChannels(channels);
        updateAdapter(mShowChannels);
    }

    private void initExpandChannel() {
        mExpandChannel = new Channel();
        mExpandChannel.mName = CommonUtil.string(R.string.more);
        mExpandChannel.mId = -1L;
        mExpandChannel.mType = CommonUtil.string(R.string.music);
        mExpandChannel.mIcon = SafetyUriCalls.parseUriFromString("android.resource://" + AppContextHolder.PACKAGE_NAME + "/" + R.drawable.music_icon_more).toString();
    }

    private void initChannels(List<Channel> channels) {
        mChannels = channels;
        List<Channel> logList = new ArrayList<>();
        // Lists longer than ten are cut to the first nine, so 14 channels give indices 0 to 8 plus
        // the "more" tile; only those nine are logged now, with offset 0.
        if (mChannels.size() > CHANNEL_EXPAND_INDEX) {
            logList.addAll(mChannels.subList(0, CHANNEL_EXPAND_INDEX - 1));
            // A copy is needed because adding the "more" tile to the subList view would write into
            // mChannels itself.
            mShowChannels = new ArrayList<>(mChannels.subList(0, CHANNEL_EXPAND_INDEX - 1));
            mShowChannels.add(mExpandChannel);
        } else {
            logList.addAll(mChannels);
            mShowChannels = mChannels;
        }
        // New data may need a different size, so the cached size is dropped.
        mAdjustedTextSize = INVALID_TEXT_SIZE;
        logChannelsShow(logList, 0);
    }

    /**
     * Equalises label sizes using every channel name, not only the visible ones, so the size found
     * fits both the collapsed and the expanded grid. It needs a positive mMaxWidthOfEachItem and
     * at least one laid-out child; otherwise it records a stack trace and leaves the sizes
     * unchanged.
     */
    private void adjustTextSize() {
        if (mMaxWidthOfEachItem <= 0) {
            Log.logCrashStackTrace(TAG, new RuntimeException("mMaxWidthOfEachItem not init"));
            return;
        }
        int childCount = mGridView.getChildCount();
        if (childCount <= 0) {
            Log.logCrashStackTrace(TAG, new RuntimeException("childCount of mGridView is 0"));
            return;
        }
        List<TextView> textViews = new ArrayList<>(childCount);
        for (int i = 0; i < childCount; i++) {
            textViews.add((TextView) mGridView.getChildAt(i).findViewById(R.id.music_type_name));
        }
        int size = mChannels.size();
        List<String> textList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            textList.add(mChannels.get(i).mName);
        }
        new GridSameTextSizeAdjuster(textViews, mMaxWidthOfEachItem)
                .setMeasuredTextList(textList)
                .adjust();

        // Caches the size the first label ended up with, so toggles can apply it without measuring
        // again.
        if (!CollectionUtils.isEmpty(textViews)) {
            mAdjustedTextSize = textViews.get(0).getTextSize();
        }
    }

    private void logChannelsShow(List<Channel> channels, int offset) {
        if (!CollectionUtils.isEmpty(channels) && mFragment != null) {
            MusicLogger.logMusicChannelsShow(channels, offset, mFragment);
        }
    }

    private void updateAdapter(List<Channel> newList) {
        mAdapter.clear();
        mAdapter.addAll(newList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows every channel. The channels from index 9 onward are logged once, with offset 9, so
     * their positions follow the nine already logged.
     */
    private void expand() {
        mCollapseView.setVisibility(View.VISIBLE);
        updateAdapter(mChannels);
        if (!mIsLogExpandChannelsShown && mChannels.size() > CHANNEL_EXPAND_INDEX) {
            logChannelsShow(new ArrayList<>(mChannels.subList(CHANNEL_EXPAND_INDEX - 1, mChannels.size())), CHANNEL_EXPAND_INDEX - 1);
            mIsLogExpandChannelsShown = true;
        }
        // Posted so the text size is applied after the grid has created child views for the new
        // list.
        mGridView.post(() -> onToggle());
    }

    private void collapse() {
        mCollapseView.setVisibility(View.GONE);
        updateAdapter(mShowChannels);
        mGridView.post(() -> onToggle());
    }

    /**
     * Reuses the cached size when there is one, and otherwise measures again.
     */
    private void onToggle() {
        if (mAdjustedTextSize > 0) {
            setTextSizeByAdjusted(mAdjustedTextSize);
        } else {
            adjustTextSize();
        }
    }

    /**
     * The width is only usable once ViewCompat.isLaidOut(mGridView) holds. Until then, wait for a global layout
     * pass and drop the listener after the first pass that succeeds.
     */
    private void addTextAdjustListener() {
        if (ViewCompat.isLaidOut(mGridView)) {
            setMaxWidth();
        } else {
            mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (ViewCompat.isLaidOut(mGridView)) {
                        mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setMaxWidth();
                    }
                }
            });
        }
    }

    /**
     * Splits the measured grid width evenly over the columns and subtracts the margin on both
     * sides; for example, a width of 1080 px, 5 columns and a margin of 18 px give 1080 / 5 - 36 =
     * 180 px per label.
     */
    private void setMaxWidth() {
        int numColumns = mGridView.getNumColumns();
        // Skips the work when there are no columns, when the column count is unchanged, or when
        // ViewCompat.isLaidOut(mGridView) fails.
        if (numColumns == 0 || mLastNumColumns == numColumns || !ViewCompat.isLaidOut(mGridView)) {
            return;
        }
        mLastNumColumns = numColumns;
        mMaxWidthOfEachItem = mGridView.getMeasuredWidth() / numColumns - ITEM_MIN_MARGIN * 2;
        // Posted so the adjustment runs once the adapter's children exist.
        mGridView.post(() -> adjustTextSize());
    }

    private void setTextSizeByAdjusted(float adjustedTextSize) {
        int childCount = mGridView.getChildCount();
        if (childCount <= 0) {
            Log.logCrashStackTrace(TAG, new RuntimeException("childCount of mGridView is 0"));
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View view = mGridView.getChildAt(i);
            TextView textView = view.findViewById(R.id.music_type_name);
            // Sizes are compared in px, the unit getTextSize returns; labels already at that size
            // are left alone.
            if (textView != null && textView.getTextSize() != adjustedTextSize) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedTextSize);
            }
        }
    }

    /**
     * Measures a list of strings supplied by the caller instead of only what the text views show;
     * it returns false without measuring when the available space is not positive.
     */
    private static final class GridSameTextSizeAdjuster extends SameTextSizeAdjuster {

        public List<String> mMeasuredTextList;

        public GridSameTextSizeAdjuster(List<TextView> textViews, int maxWidth) {
            super(textViews, maxWidth);
        }

        @Override
        public boolean measureTexts() {
            if (mMaxAvailableSpace <= 0) {
                return false;
            }
            return measureTexts(mMeasuredTextList);
        }

        public GridSameTextSizeAdjuster setMeasuredTextList(List<String> measuredTextList) {
            mMeasuredTextList = measuredTextList;
            return this;
        }

    }

}
