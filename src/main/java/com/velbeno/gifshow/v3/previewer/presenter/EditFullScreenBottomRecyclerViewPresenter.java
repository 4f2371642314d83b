/*
 * Lays out the bottom editing controls over a full-screen video player. After the parent's views
 * are bound, the player and the two mask views are bound here as well. adjustEditorRecyclerView
 * reads the player's top margin and height and uses them to place the top mask. It then measures
 * the space left below the player and uses that space to position mMergeEditPostLayout and
 * mBottomRecyclerView and to show or hide the bottom mask. A missing activity, a missing draft or
 * a photo movie draft skips all of this and uses only the parent's adjustment.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditNewLayoutUtils;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.strings.inject.core.BindingCallback;

import java.util.Map;

public class EditFullScreenBottomRecyclerViewPresenter extends BottomEditorRecyclerViewPresenter
        implements BindingCallback {
    /**
     * Pixel gap, converted from 25 dp, placed below and above mMergeEditPostLayout when it has to
     * move up into the player area.
     */
    public static final int NEXT_BUTTON_TOP_BOTTOM_MARGIN = CommonUtil.dip2px(25);
    /**
     * Pixel distance, converted from 20 dp, that the recycler view sits above the player's bottom
     * edge when the merge layout fits below the player.
     */
    public static final int RECYCLER_VIEW_BOTTOM_MARGIN_IN_PLAYER = CommonUtil.dip2px(20);

    public VideoSDKPlayerView mVideoSDKPlayerView;
    public View mTopMaskView;
    public View mBottomMaskView;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        // adjustEditorRecyclerView casts these views' layout params to
        // RelativeLayout.LayoutParams, so binding must come before any adjustment.
        mVideoSDKPlayerView = (VideoSDKPlayerView) ViewBindUtils.bindWidget(rootView, R.id.player);
        mTopMaskView = ViewBindUtils.bindWidget(rootView, R.id.edit_tab_mask);
        mBottomMaskView = ViewBindUtils.bindWidget(rootView, R.id.edit_bottom_mask);
    }

    @Override
    public void adjustEditorRecyclerView() {
        // The display height needs an activity, and photo movie drafts keep the parent's layout,
        // so these cases return before any margin is touched.
        if (getActivity() == null || mWorkspaceDraft == null
            || mWorkspaceDraft.getType() == Workspace.Type.PHOTO_MOVIE) {
            super.adjustEditorRecyclerView();
            return;
        }
        int displayHeight = ViewUtil.getDisplayHeight(getActivity());
        int controllerContainerHeight = EditNewLayoutUtils.CONTROLLER_CONTAINER_HEIGHT_FULL_SCREEN;

        final RelativeLayout.LayoutParams playerLayoutParms =
            (RelativeLayout.LayoutParams) mVideoSDKPlayerView.getLayoutParams();
        final RelativeLayout.LayoutParams mergeEditLayoutParms =
            (RelativeLayout.LayoutParams) mMergeEditPostLayout.getLayoutParams();
        final RelativeLayout.LayoutParams recycLayoutParms =
            (RelativeLayout.LayoutParams) mBottomRecyclerView.getLayoutParams();
        final RelativeLayout.LayoutParams topMaskLayoutParams =
            (RelativeLayout.LayoutParams) mTopMaskView.getLayoutParams();
        final RelativeLayout.LayoutParams bottomMaskLayoutParams =
            (RelativeLayout.LayoutParams) mBottomMaskView.getLayoutParams();

        //topMaskView同步player的位置
        topMaskLayoutParams.topMargin = playerLayoutParms.topMargin;
        // The top mask is shown only when the player is flush with the screen top or sits just
        // under the status bar; any other offset hides it.
        if (topMaskLayoutParams.topMargin == 0 || topMaskLayoutParams.topMargin == ViewUtil.getStatusBarHeight(
                getActivity())) {
            mTopMaskView.setAlpha(1f);
        } else {
            mTopMaskView.setAlpha(0f);
        }

        //player 底部到屏幕底部的距离
        int gap = displayHeight - playerLayoutParms.topMargin - playerLayoutParms.height;
        // With this bottom margin, the mask's bottom edge lines up with the player's bottom edge.
        bottomMaskLayoutParams.bottomMargin = gap;
        // Example: display height 2000, player top margin 100 and height 1700 give a gap of 200,
        // which enters this branch if the controller height is larger. A gap of zero or less, or
        // one of at least the controller height, leaves the two layouts where they are.
        if (gap > 0 && gap < controllerContainerHeight) {
            // Measured height is 0 before the first measure pass, so this test then only compares
            // against the two button margins.
            if (gap < (mMergeEditPostLayout.getMeasuredHeight() + 2 * NEXT_BUTTON_TOP_BOTTOM_MARGIN)) {
                //空间不足，按钮和列表都移到 player 内部
                mergeEditLayoutParms.bottomMargin = gap + NEXT_BUTTON_TOP_BOTTOM_MARGIN;
                // The recycler view stacks above the merge layout. For example, with a gap of 200,
                // a button margin of 75 px and a measured merge height of 100, the merge margin is
                // 275 and the recycler margin is 275 + 100 + 75 = 450.
                recycLayoutParms.bottomMargin = mergeEditLayoutParms.bottomMargin + mMergeEditPostLayout
                    .getMeasuredHeight() + NEXT_BUTTON_TOP_BOTTOM_MARGIN;
                mBottomMaskView.setAlpha(1f);
            } else {
                // There is enough room, so the merge layout is centred in the gap: a gap of 300
                // and a height of 100 give a margin of 100. The recycler view goes 20 dp above the
                // player's bottom, inside the player.
                mergeEditLayoutParms.bottomMargin =
                    (gap - mMergeEditPostLayout.getMeasuredHeight()) / 2;
                recycLayoutParms.bottomMargin = gap + RECYCLER_VIEW_BOTTOM_MARGIN_IN_PLAYER;
                mBottomMaskView.setAlpha(1f);
            }

        } else {
            // The mask stays visible when the player reaches or passes the screen bottom. It is
            // hidden when the gap is at least the controller height.
            mBottomMaskView.setAlpha(gap <= 0 ? 1f : 0f);
        }

        // Margin changes take effect only after a layout request. The parent's adjustment runs
        // last, on top of these margins.
        mBottomRecyclerView.requestLayout();
        mMergeEditPostLayout.requestLayout();
        mTopMaskView.requestLayout();
        mBottomMaskView.requestLayout();
        super.adjustEditorRecyclerView();
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = super.getObjectsByTag(tag);
        // Every tag registers this class with a null value in the map the parent builds.
        objectMap.put(EditFullScreenBottomRecyclerViewPresenter.class, null);
        return objectMap;
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }
}
