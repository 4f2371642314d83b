/*
 * Binds the enhance-filter on/off state to the editor preview, for both photos and videos. The
 * fragment-scoped EnhanceFilterViewModel decides the mode: videos get the player view and a
 * VideoFilterHelper, while photos get no player and a PhotoFilterHelper attached to the preview
 * view. An observer on mEnhanceFilterEnable applies or clears the effect on each state change and
 * shows the filter name when needed. The render task starts in onAttach for photos and on each
 * rendered frame for videos. onDetach detaches the view model and removes the frame listener.
 */
package com.velbeno.gifshow.v3.editor.enhancefilter

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.kwai.video.editorsdk2.PreviewPlayer
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.v3.editor.BaseEditorFragment
import com.velbeno.gifshow.v3.editor.prettify.filter.FilterHelper
import com.velbeno.gifshow.v3.editor.prettify.filter.PhotoFilterHelper
import com.velbeno.gifshow.v3.editor.prettify.filter.VideoFilterHelper
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView

import app.ui.base.RootViewHolder

/**
 * 增强滤镜区域逻辑绑定
 */
class EnhanceFilterViewBinder(
    private val mBaseEditorFragment: BaseEditorFragment, rootView: View
) : RootViewHolder(rootView) {
    /**
     * Fetched from the fragment's ViewModel store, so every lookup on the same fragment gets this
     * same instance.
     */
    private val mEnhanceViewModel: EnhanceFilterViewModel
    /**
     * Null for photos; every later photo-or-video branch that checks it depends on this being set
     * once in init.
     */
    private val mVideoPlayerView: VideoSDKPlayerView?
    private val mFilterHelper: FilterHelper
    /**
     * Passed only to the first opened-state video update and then set to null, so later opens are
     * applied with a null animator.
     */
    private var mValueAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f)
        .setDuration(FILTER_ANI_DURATION).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }

    init {
        mEnhanceViewModel = ViewModelProviders.of(mBaseEditorFragment)
            .get(EnhanceFilterViewModel::class.java)
        //初始化播放器(仅视频)
        mVideoPlayerView =
            if (mEnhanceViewModel.isPicture()) null else rootView.findViewById(R.id.player)

        //初始化滤镜名称辅助视图相关
        mFilterHelper = if (mVideoPlayerView == null) PhotoFilterHelper() else VideoFilterHelper()
        //设置布局
        mFilterHelper.setContainerView(
            rootView.findViewById(
                if (mVideoPlayerView == null) R.id.preview else R.id.player
            )
        )
        // The listener is registered under a tag string, and onDetach removes it with the same
        // string, so the two must stay identical.
        mVideoPlayerView?.setPreviewEventListener("EnhanceFilterViewBinder",
            object : VideoSDKPlayerView.SimplePreviewEventListener() {
                override fun onFrameRender(
                    player: PreviewPlayer?, time: kotlin.Double, timestamps: LongArray?
                ) {
                    super.onFrameRender(player, time, timestamps)
                    // Runs on every rendered frame, not only the first, so startTask is called
                    // repeatedly while the video plays.
                    mEnhanceViewModel.startTask()
                }
            })
        //订阅增强滤镜状态，设置特效
        mEnhanceViewModel.mEnhanceFilterEnable.observe(mBaseEditorFragment, Observer { data ->
            // 增强滤镜开关状态
            if (data.isInit()) {
                // The initial state is skipped, so the effect is neither applied nor cleared until
                // a real on or off value arrives.
                return@Observer
            }
            if (data.isOpen()) {
                // 默认开启状态
                if (!data.enhanceFilterAlreadyOpened) {
                    // The filter name is shown only when the data says the enhance filter was not
                    // already opened.
                    mFilterHelper.onPhotoFilterFlingUpdated(
                        data.filterConfig.displayName,
                        data.filterConfig.displayType
                    )
                }
                // 只有开启状态才会显示滤镜名称
                if (mEnhanceViewModel.isPicture()) {
                    // For photos, both branches refresh the effect through EditPicturesViewModel
                    // with the same false argument.
                    editPicturesViewModel.updatePrettifyEffect(false)
                } else {
                    VideoFilterHelper.onEnhanceColorFilterUpdated(
                        mVideoPlayerView,
                        data.colorFilterParams,
                        mValueAnimator
                    )
                    // Dropping the animator after its first use means the transition animation is
                    // handed over only once per binder.
                    mValueAnimator = null
                }
            } else {
                // 关闭情况下，直接取消滤镜文案高亮
                cancelAnimation()
                // This cancels only while the animator still exists, that is, before the first
                // opened-state video update used it.
                mValueAnimator?.cancel()
                if (mEnhanceViewModel.isPicture()) {
                    editPicturesViewModel.updatePrettifyEffect(false)
                } else {
                    // In the off state the video path passes null for both the color filter
                    // parameters and the animator.
                    VideoFilterHelper.onEnhanceColorFilterUpdated(mVideoPlayerView, null, null)
                }
            }
        })
    }

    private fun cancelAnimation() {
        mFilterHelper.filterNameAnimator?.run {
            cancel()
        }
    }

    /**
     * A getter rather than a stored field: each access looks the view model up again and gets the
     * fragment-scoped instance.
     */
    private val editPicturesViewModel get() = ViewModelProviders.of(mBaseEditorFragment).get(EditPicturesViewModel::class.java)

    override fun onAttach() {
        super.onAttach()
        // The view model is attached before startTask, so for photos the task starts only after
        // attach.
        mEnhanceViewModel.attach()
        //图片在此触发渲染任务，视频在 onFrameRender 回调中触发
        if (mEnhanceViewModel.isPicture()) {
            mEnhanceViewModel.startTask()
        }
    }

    override fun onDetach() {
        super.onDetach()
        mEnhanceViewModel.detach()
        // Removes the listener under the same tag used in init, so no frame callbacks reach
        // startTask after detach.
        mVideoPlayerView?.setPreviewEventListener("EnhanceFilterViewBinder", null)
    }
}
