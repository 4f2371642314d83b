/*
 * Shrinks and shifts the video preview when the area below it is pulled up, and restores it
 * afterwards, keeping the sticker/text and cover overlay views in step with it. movePlayerView
 * drives the work: calculatePlayerViewAdjustResult turns the screen height, the pulled height and
 * the margins into start and end scales and a target top. The player view is then scaled and
 * translated by a 300 ms animator, or set at once. The overlays are either put straight into the
 * end state or reset through adjustView. The origin width and height given through the setters are
 * shared state read by both the scale maths and adjustView.
 */
package com.velbeno.gifshow.v3.previewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.plugin.PinsPluginHelper;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;
import com.velbeno.gifshow.v3.model.PlayerViewAdjustResult;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

public class EditPreviewPullUpHelper {
    public static final String TAG = "EditPreviewPullUpHelper";

    /**
     * The player view is the only one that is animated; the two container views only copy its end
     * state or are reset.
     */
    public final VideoSDKPlayerView mVideoSDKPlayerView;
    public final EditDecorationContainerView mStickerTextContainerView;
    public final EditDecorationContainerView mCoverContainerView;

    //视频样片控件
    public int mPlayerViewOriginHeight;
    //视频样片控件
    public int mPlayerViewOriginWidth;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this helper; it runs the post-animation step 200 ms after the animation ends.
     */
    public Handler mUiHandler = new Handler();

    public EditPreviewPullUpHelper(@NonNull VideoSDKPlayerView videoSDKPlayerView,
                                   @NonNull EditDecorationContainerView stickerTextContainerView,
                                   @NonNull EditDecorationContainerView coverContainerView) {
        mVideoSDKPlayerView = videoSDKPlayerView;
        mStickerTextContainerView = stickerTextContainerView;
        mCoverContainerView = coverContainerView;
    }

    /**
     * Puts an overlay straight into the pulled-up state by giving it a copy of the player view's
     * layout params, then applying the offset and a uniform scale. On KITKAT and later with
     * RelativeLayout params, the copy constructor carries the rules and margins. Otherwise only
     * width and height are copied. If the player has no layout params, the overlay keeps its own.
     */
    private void adjustPulledView(View view, int translationY, float scale) {
        ViewGroup.LayoutParams videoSDKPlayerViewLayoutParams = mVideoSDKPlayerView.getLayoutParams();
        RelativeLayout.LayoutParams params = null;
        if (videoSDKPlayerViewLayoutParams instanceof RelativeLayout.LayoutParams
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) videoSDKPlayerViewLayoutParams);
        } else if (videoSDKPlayerViewLayoutParams != null) {
            params = new RelativeLayout.LayoutParams(mVideoSDKPlayerView.getLayoutParams());
        }

        view.setTranslationY(translationY);
        view.setScaleX(scale);
        view.setScaleY(scale);
        if (params != null) {
            view.setLayoutParams(params);
        }

        Log.i(TAG, "adjustPulledView videoSDKPlayerViewLayoutParams:" + videoSDKPlayerViewLayoutParams);
    }

    /**
     * Passes a null adjust result, so the view ends at scale 1 with no translation.
     */
    public void adjustView(Workspace.Type workspaceType, View view, int playerViewLayoutType, Asset.ShootInfo.Resolution resolution,
                           int topMargin) {
        adjustView(workspaceType, view, playerViewLayoutType, resolution, topMargin, null);
    }

    //计算 videoSDKPlayerView 向上拉动的时候的动画参数
    public PlayerViewAdjustResult calculatePlayerViewAdjustResult(@NonNull MovePlayerViewParam movePlayerViewParam, Size cameraRealResolution) {
        float pulledEmptyAreaHeight = cameraRealResolution.height - movePlayerViewParam.mPullHeight;
        float emptyAreaHeight = cameraRealResolution.height - movePlayerViewParam.mOriginHeight;

        float pulledRealEmptyAreaHeight = pulledEmptyAreaHeight - movePlayerViewParam.mMarginTop - movePlayerViewParam.mMarginBottom;

        float fromScale = 1;
        float toScale = 1;

        //计算视图在计算过 margin 还是空余的空间是否够
        float playerViewToTop;
        //如果 videoSDKPlayerView 无法填满高度部分区域，需要根据拉动的区域来计算高度，而不是获取中间区域1/2的位置
        if (pulledRealEmptyAreaHeight >= mPlayerViewOriginHeight) {
            // With enough room the view keeps scale 1 and is centred in the space between the
            // margins, offset by the top margin.
            playerViewToTop = movePlayerViewParam.mMarginTop + (pulledRealEmptyAreaHeight - mPlayerViewOriginHeight) / 2;
        } else {
            //playerView 真实的 top 距离为 mMarginTop
            playerViewToTop = movePlayerViewParam.mMarginTop;
            // Pull-up scales from the earlier fit to the pulled fit, and the other direction uses
            // the same two values swapped. A zero mOriginHeight means no earlier area height is
            // known, so the side that would need it stays at 1.
            if (movePlayerViewParam.mIsPullUp) {
                if (movePlayerViewParam.mOriginHeight != 0) {
                    //之前有区域高度数据,所以需要计算缩放比例
                    fromScale = (emptyAreaHeight - movePlayerViewParam.mMarginBottom - movePlayerViewParam.mMarginTop) / mPlayerViewOriginHeight;
                }
                toScale = (pulledEmptyAreaHeight - movePlayerViewParam.mMarginBottom - movePlayerViewParam.mMarginTop) / mPlayerViewOriginHeight;
            } else {
                fromScale = (pulledEmptyAreaHeight - movePlayerViewParam.mMarginBottom - movePlayerViewParam.mMarginTop) / mPlayerViewOriginHeight;
                if (movePlayerViewParam.mOriginHeight != 0) {//必须有正确值才知道要缩放到那么大
                    toScale = (emptyAreaHeight - movePlayerViewParam.mMarginBottom - movePlayerViewParam.mMarginTop) / mPlayerViewOriginHeight;
                }
            }

        }

        return new PlayerViewAdjustResult(fromScale, toScale, playerViewToTop, pulledRealEmptyAreaHeight, pulledEmptyAreaHeight);
    }

    //只管 videoSDKPlayerView
    public void movePlayerView(@NonNull MovePlayerViewParam movePlayerViewParam, Size cameraRealResolution, int originTopMargin,
                               Workspace.Type workspaceType,
                               Asset.ShootInfo.Resolution resolution, int playerViewLayoutType, int topMargin, Runnable doAfterAnim) {
        PlayerViewAdjustResult result = calculatePlayerViewAdjustResult(movePlayerViewParam, cameraRealResolution);

        float fromScale = result.fromScale;
        float toScale = result.toScale;
        float pulledTopMargin = result.pulledTopMargin;
        float pulledRealEmptyAreaHeight = result.pulledRealEmptyAreaHeight;
        float pulledEmptyAreaHeight = result.pulledEmptyAreaHeight;

        int screenHeight = cameraRealResolution.height;
        // A zero Y pivot keeps the top edge fixed while scaling, so any vertical move comes only
        // from the translation. The X pivot at half the player's measured width scales around its
        // horizontal centre, and the overlays use the same pivot so they shrink in step.
        mVideoSDKPlayerView.setPivotY(0);
        mStickerTextContainerView.setPivotY(0);
        mCoverContainerView.setPivotY(0);

        // The player is only moved vertically on a pull-up with no known earlier area height: its
        // translation is the computed top minus the original top margin, e.g. 150 − 100 = 50. In
        // every other case the target translation is 0.
        int playerViewToTop = 0;
        if (movePlayerViewParam.mIsPullUp && movePlayerViewParam.mOriginHeight == 0) {
            playerViewToTop = (int) (-originTopMargin + pulledTopMargin);
        }
        mVideoSDKPlayerView.setPivotX(mVideoSDKPlayerView.getMeasuredWidth() / 2);
        mStickerTextContainerView.setPivotX(mVideoSDKPlayerView.getMeasuredWidth() / 2);
        mCoverContainerView.setPivotX(mVideoSDKPlayerView.getMeasuredWidth() / 2);

        //处理盖在 videoSDKPlayerView 上面的 StickerTextContainerView 和 CoverContainerView 的跟随逻辑
        if (movePlayerViewParam.mIsPullUp) {
            // On pull-up the overlays jump to the end scale and offset instead of animating with
            // the player.
            adjustPulledView(mStickerTextContainerView, playerViewToTop, toScale);
            adjustPulledView(mCoverContainerView, playerViewToTop, toScale);
        } else {//设置为原始大小 topMargin 使用正常的就行
            // Going back down, the overlays return to the normal layout at scale 1 with no
            // translation.
            adjustView(workspaceType, mStickerTextContainerView, playerViewLayoutType, resolution, topMargin);
            adjustView(workspaceType, mCoverContainerView, playerViewLayoutType, resolution, topMargin);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The start of every move, animated or not, posts the filter plugin's
                // cancel-animation event.
                PinsPluginHelper.getFilterPinsPlugin().postFilterHelperCancelAnimationEvent();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Waits 200 ms after the end before continuing. Only on the way down is looping
                // turned on, and playback restarted if mPlayOnAnimationEnd is set. doAfterAnim
                // runs in both directions when it is given.
                mUiHandler.postDelayed(() -> {
                    if (!movePlayerViewParam.mIsPullUp) {
                        mVideoSDKPlayerView.setLoop(true);
                        if (movePlayerViewParam.mPlayOnAnimationEnd) {
                            mVideoSDKPlayerView.play();
                        }

                    }
                    if (doAfterAnim != null) {
                        doAfterAnim.run();
                    }
                }, 200);
            }
        };
        animatorSet.addListener(animatorListenerAdapter);

        //需要代码转化为 int
        int playerViewFromTop = (int) mVideoSDKPlayerView.getTranslationY();

        ObjectAnimator animY =
                ObjectAnimator.ofFloat(mVideoSDKPlayerView, "ScaleY", fromScale, toScale).setDuration(300);

        ObjectAnimator animX =
                ObjectAnimator.ofFloat(mVideoSDKPlayerView, "ScaleX", fromScale, toScale).setDuration(300);
        ObjectAnimator animTranslationY =
                ObjectAnimator.ofFloat(mVideoSDKPlayerView, "TranslationY", playerViewFromTop, playerViewToTop).setDuration(300);
        // Translation is animated only when mOriginHeight is 0, the only case where
        // playerViewToTop can be non-zero; otherwise only the scale changes.
        if (movePlayerViewParam.mShouldAnimate) {

            if (movePlayerViewParam.mOriginHeight == 0) {
                animatorSet.play(animX).with(animY)
                        .with(animTranslationY);
            } else {
                animatorSet.play(animX).with(animY);
            }
            animatorSet.start();
        } else {
            //重新设定位置
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoSDKPlayerView.getLayoutParams();

            // The non-animated path applies the end state directly. It casts the player's params
            // to RelativeLayout.LayoutParams, so the player must sit in a RelativeLayout.
            mVideoSDKPlayerView.setScaleX(toScale);
            mVideoSDKPlayerView.setScaleY(toScale);

            // When pulling up, subtracting the layout top margin puts the visible top at
            // pulledTopMargin. Restoring resets the offset to 0.
            mVideoSDKPlayerView.setTranslationY(movePlayerViewParam.mIsPullUp ? pulledTopMargin - params.topMargin : 0);
            // -1 is RelativeLayout.TRUE, so the player is pinned to the parent's top before the
            // params are reapplied.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            mVideoSDKPlayerView.setLayoutParams(params);
            // Calls the listener by hand so that skipping the animation still fires the cancel
            // event, the delayed play and the callback.
            animatorListenerAdapter.onAnimationStart(animatorSet);
            animatorListenerAdapter.onAnimationEnd(animatorSet);
        }

        Log.i(TAG, "movePlayerView fromScale:" + fromScale + ",toScale:" + toScale + ",screenHeight:" +
                screenHeight + ",pulledEmptyAreaHeight:" + pulledEmptyAreaHeight + ","
                + "originTopMargin:" + originTopMargin + ",movePlayerViewParam:" + movePlayerViewParam + "pulledTopMargin:"+pulledTopMargin+",playerViewFromTop:" + playerViewFromTop + ",playerViewToTop:" + playerViewToTop +
                ",pulledRealEmptyAreaHeight:" + pulledRealEmptyAreaHeight);
    }


    /**
     * Read as the unscaled player height by the scale maths and as the height adjustView gives
     * each view, so it needs a value before either runs.
     */
    public void setPlayerViewOriginHeight(int playerViewOriginHeight) {
        mPlayerViewOriginHeight = playerViewOriginHeight;
    }

    public void setPlayerViewOriginWidth(int playerViewOriginWidth) {
        mPlayerViewOriginWidth = playerViewOriginWidth;
    }

    /**
     * Lays a view out at its unscaled size and position, then either resets it or reapplies a
     * stored pull-up result. It casts the view's params to RelativeLayout.LayoutParams, so the
     * view must be a RelativeLayout child.
     */
    public void adjustView(Workspace.Type workspaceType, View view, int playerViewLayoutType, Asset.ShootInfo.Resolution resolution,
                           int topMargin, PlayerViewAdjustResult playerViewAdjustResult) {
        //重新设定位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // PHOTO_MOVIE ignores playerViewLayoutType. The view is always centred horizontally, and
        // ALIGN_TOP is cleared first so the vertically centred case keeps no top rule.
        if (workspaceType == Workspace.Type.PHOTO_MOVIE) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            params.removeRule(RelativeLayout.ALIGN_TOP);
            //topMargin 大于 0 时顶部对齐,否则垂直居中
            if (topMargin > 0) {
                params.addRule(RelativeLayout.ALIGN_TOP, -1);
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            } else {
                params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            }
            params.topMargin = topMargin;
            params.bottomMargin = 0;
        } else {
            Log.i(TAG, "adjustView playerViewLayoutType:" + playerViewLayoutType);

            // 2 is the value EditorBasePreviewFragment.getLayoutStyle returns for the full-screen
            // edit layout, and it is handled like PHOTO_MOVIE. Any other type always aligns to the
            // top and clears vertical centring, whatever the margin.
            switch (playerViewLayoutType) {
                case 2:
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                    //topMargin 大于 0 时顶部对齐,否则垂直居中
                    if (topMargin > 0) {
                        params.addRule(RelativeLayout.ALIGN_TOP, -1);
                        params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    } else {
                        params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                        params.addRule(RelativeLayout.ALIGN_TOP, 0);
                    }
                    break;
                default:
                    params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    params.addRule(RelativeLayout.ALIGN_TOP, -1);
            }
            params.topMargin = topMargin;
            params.bottomMargin = 0;
        }

        // Size comes from the stored origin size, so views are laid out unscaled and any shrink is
        // done by scale alone.
        params.height = mPlayerViewOriginHeight;
        params.width = mPlayerViewOriginWidth;

        if (playerViewAdjustResult == null) {
            view.setTranslationY(0);
            //必须恢复之前的大小
            view.setScaleX(1);
            view.setScaleY(1);
        } else {//保证之前恢复了正常状态
            // Reapplies a pull-up result. A translation of pulledTopMargin − topMargin puts the
            // visible top at pulledTopMargin, e.g. 150 − 100 = 50.
            view.setScaleX(playerViewAdjustResult.toScale);
            view.setScaleY(playerViewAdjustResult.toScale);
            view.setTranslationY(playerViewAdjustResult.pulledTopMargin - topMargin);
        }

        view.setLayoutParams(params);

        Log.i(TAG, "adjustView viewHeight:" + params.height + ",width:" + params.width + ",topMargin:" + params.topMargin +
                ",playerViewOriginHeight:" + mPlayerViewOriginHeight + ",playerViewOriginWidth:" + mPlayerViewOriginWidth +
                ",resolution:" + resolution);
    }

}
