/*
 * Shows one sticker group as a grid inside a RecyclerView. The host must call setGroupInfo,
 * setStickerClickListeners (with a non-empty set), setItemSelectStickerPublisher and
 * setStickerSelectListener before the view is created; otherwise onViewCreated returns early and
 * the list gets no adapter. In onViewCreated the layout manager is built first because it settles
 * mRecyclerViewSpanCount, which createAdapter then reads to size the column spacing. Drawable
 * watermark stickers are listed only once their resources are prepared.
 */
package com.velbeno.gifshow.v3.editor.sticker.stickerlibrary;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.recycler2.PresenterRecyclerAdapter;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerDownloadHelper;
import com.velbeno.gifshow.v3.editor.sticker.StickersInfoHelper;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerGroupInfo;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.ViewUtil;

import com.google.common.collect.Iterables;

import java.util.Set;

public class StickerGroupFragment extends BaseFragment {
    /**
     * Column cap applied on small screens.
     */
    public static final int NORMAL_THREE_SPAN_CNT = 3;
    /**
     * Starting and largest column count; createLayoutManager can only lower it.
     */
    public static final int NORMAL_MAX_SPAN_CNT = 4;

    /**
     * Gives every item half the spacing on the left and on the right, so two neighbouring items
     * are a full spacing apart. Every item also gets a 24dp bottom margin, and items in the first
     * row get a 24dp top margin.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int mSpanCount;
        public int mSpacing;

        public GridSpacingItemDecoration(int spanCount, int spacing) {
            mSpanCount = spanCount;
            mSpacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
            // For a view being removed this can be RecyclerView.NO_POSITION (-1), which is below
            // mSpanCount and so also gets the top margin.
            int position = parent.getChildAdapterPosition(view);

            outRect.left = mSpacing / 2;
            outRect.right = mSpacing / 2;
            // With mSpanCount 4, positions 0 to 3 are the first row and get the top offset.
            if (position < mSpanCount) {
                outRect.top =  ViewUtil.dip2px(getContext(), 24.0f);

            }
            outRect.bottom =  ViewUtil.dip2px(getContext(), 24.0f);
        }


    }
    public RecyclerView mRecyclerView;
    public StickerGroupInfo mGroupInfo;

    public io.reactivex.subjects.PublishSubject<StickerDetailInfo> mItemSelectStickerPublisher;
    public Set<AdvEditStickerAdapter.StickerListener> mStickerClickListeners;
    public AdvEditStickerAdapter.StickerSelectListener mStickerSelectListener;

    public boolean mIsSmallScreen = false;


    /**
     * Item width in pixels used when mIsSmallScreen is true.
     */
    public final int mSmallItemWidth = CommonUtil.dip2px(80.0f);
    public final int mItemWidth = CommonUtil.dip2px(65.0f);
    /**
     * Kept across view re-creation, and createLayoutManager only ever takes a min with it, so the
     * count can shrink but never grow back.
     */
    public int mRecyclerViewSpanCount = NORMAL_MAX_SPAN_CNT;

    @androidx.annotation.NonNull
    public PresenterRecyclerAdapter<StickerDetailInfo> createAdapter() {
        // The usable width is the screen's short axis minus this padding on both sides.
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp);
        //屏幕宽度减去padding
        int width = CommonUtil.getScreenShortAxis() - padding * 2;

        int itemWidth = (mIsSmallScreen ? mSmallItemWidth : mItemWidth);
        // The space left after the items is shared out over the span - 1 gaps between columns. For
        // example, a 1080px short axis with 60px padding leaves 960px; four 195px items take
        // 780px, and the remaining 180 / 3 gives 60px spacing.
        int spacing = (width - itemWidth * mRecyclerViewSpanCount) / (mRecyclerViewSpanCount - 1);

        // A sticker is kept if it is not a drawable watermark sticker, or if its resources are
        // already prepared. The filter is lazy and is evaluated when Lists.newArrayList copies it
        // below.
        Iterable<StickerDetailInfo> checkedList = Iterables.filter(mGroupInfo.getStickerInfos(), info ->
                !StickersInfoHelper.isDrawableWaterMarkSticker(info) || StickerDownloadHelper.isStickerResourcePrepared(info)
        );
        // The adapter receives the same listener set that the host passed in, not a copy.
        StickerGroupAdapter adapter = new StickerGroupAdapter(mStickerClickListeners);
        adapter.setRowConfig(mRecyclerViewSpanCount, spacing);
        adapter.setSmallScreen(mIsSmallScreen);
        adapter.setItemSelectStickerSubject(mItemSelectStickerPublisher);
        adapter.setStickerSelectListener(mStickerSelectListener);
        adapter.addAll(Lists.newArrayList(checkedList));
        return adapter;
    }

    /**
     * All four injected inputs are required, and an empty click-listener set counts as missing.
     */
    private boolean checkState() {
        return mGroupInfo != null &&
                !CollectionUtils.isEmpty(mStickerClickListeners) &&
                mItemSelectStickerPublisher != null &&
                mStickerSelectListener != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Of this method, only the setHasFixedSize(true) call is applied. It tells RecyclerView that
     * adapter changes do not alter the list's own size, so it can skip re-measuring itself.
     */
    private void adjustLayout(RecyclerView recyclerView) {
        int screenShort = CommonUtil.getScreenShortAxis();
        int itemWidth = (mIsSmallScreen ? mSmallItemWidth : mItemWidth);
        int spacing = (screenShort - itemWidth * mRecyclerViewSpanCount) / mRecyclerViewSpanCount;
        recyclerView.setHasFixedSize(true);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        int itemWidth = (mIsSmallScreen ? mSmallItemWidth : mItemWidth);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp);
        //需要保证计算出的spancount大于1。
        int spanCount = (CommonUtil.getScreenShortAxis() - padding * 2) / itemWidth;
        // A result of 0 or 1 is ignored and the previous count is kept, so the grid never drops to
        // a single column from this calculation.
        if (spanCount > 1) {
            mRecyclerViewSpanCount = Math.min(spanCount, mRecyclerViewSpanCount);
        }
        if (mIsSmallScreen) {
            // The small-screen cap is applied last. In the 240px example, min(4, 3) gives 3
            // columns.
            mRecyclerViewSpanCount = Math.min(mRecyclerViewSpanCount, NORMAL_THREE_SPAN_CNT);
        }
        return new GridLayoutManager(getActivity(), mRecyclerViewSpanCount);
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return KwaiLayoutInflater.inflate(getActivity(), R.layout.fragment_sticker_category_mul_row, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When an input is missing, nothing is set up, so the RecyclerView keeps no layout manager
        // and no adapter.
        if (!checkState()) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // The layout manager has to be created before createAdapter, because it finalises the span
        // count that the spacing calculation uses.
        mRecyclerView.setLayoutManager(createLayoutManager());
        adjustLayout(mRecyclerView);

        mRecyclerView.setAdapter(createAdapter());
    }

    public void setItemSelectStickerPublisher(io.reactivex.subjects.PublishSubject<StickerDetailInfo> itemSelectStickerPublisher) {
        mItemSelectStickerPublisher = itemSelectStickerPublisher;
    }

    public void setStickerClickListeners(Set<AdvEditStickerAdapter.StickerListener> stickerClickListeners) {
        mStickerClickListeners = stickerClickListeners;
    }

    public void setStickerSelectListener(AdvEditStickerAdapter.StickerSelectListener stickerSelectListener) {
        mStickerSelectListener = stickerSelectListener;
    }

    public void setGroupInfo(StickerGroupInfo groupInfo) {
        mGroupInfo = groupInfo;
    }

    public void setSmallScreen(boolean isSmallScreen) {
        mIsSmallScreen = isSmallScreen;
    }
}
