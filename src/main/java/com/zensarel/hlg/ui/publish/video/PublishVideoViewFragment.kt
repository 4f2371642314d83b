/*
 * Shows a video preview in a full-height bottom sheet dialog that shares PublishVideoViewModel
 * with its host activity. onStart expands the sheet, makes it hideable and attaches a single
 * player view chosen from the view model's fields. The player is a key-based path player when
 * taskId is set, a file path player when subtitle is set, and otherwise a URL player. When a
 * player reports an unsupported video, the fragment shows a toast, saves publishParams through
 * PublishCraft and finishes the activity. Dismissing or cancelling the dialog releases the current
 * EditorSdk2Utils edit session.
 */
package com.zensarel.hlg.ui.publish.video

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import app.resources.ids.ViewIds
import app.craft.storage.PublishCraft
import app.publish.video.CloseClickListener
import app.publish.video.PublishVideoViewModel
import app.common.DisplayUtils
import com.alibaba.android.arouter.launcher.ARouter as RouterProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.zensarel.hlg.R

class PublishVideoViewFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so taskId, subtitle, sessionId and the other inputs are
     * whatever the activity's view model already holds.
     */
    val viewModel: PublishVideoViewModel by activityViewModels()
    /**
     * Set by each init method once its player is added. onStart checks this field so a second
     * start of the same view does not add another player to the container.
     */
    private var currentPlayer: View? = null

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Only the hidden state is handled. Reaching it calls the dismiss override
                    // below, which also releases the edit session.
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterProvider.getInstance().inject(this)
        // DialogFragment needs setStyle before the dialog is created, which is why the call sits
        // in onCreate and not in onStart.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_publish_video_view_content, container, false
        )
    }

    override fun onStart() {
        super.onStart()
        (dialog?.window)?.apply { clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) }

        //限制弹窗为全屏
        val bottomSheet: View = requireView().findViewById(ViewIds.bottomSheet)
        bottomSheet.layoutParams.apply {
            // Sets the sheet's height to the screen height that DisplayUtils reports for the
            // activity, so the sheet fills the display instead of wrapping its content.
            height = DisplayUtils.getRealScreenHeight(requireActivity())
        }
        // These casts assume the sheet's parent sits in a CoordinatorLayout and carries a
        // BottomSheetBehavior. Any other layout fails here with a ClassCastException.
        val parent = bottomSheet.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as BottomSheetBehavior<*>
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = true //可以实现下滑隐藏
        behavior.addBottomSheetCallback(bottomSheetCallback)

        // 如果有taskId，按key播放，否则按路径或URL播放
        if (currentPlayer != null) {
            // The player is already attached from an earlier start of this view.
        } else if (viewModel.taskId != null) {
            // Order matters. If taskId and subtitle are both set, taskId wins and the key player
            // is used, so subtitle is ignored.
            initWithPathPlayerKey()
        } else if (viewModel.subtitle != null) {
            initWithPath()
        } else {
            initWithUrl()
        }


        setupBackButton()

    }

    private fun setupBackButton() {
        val backButton = requireView().findViewById<AppCompatImageView>(ViewIds.publishVideoBack)
        backButton.setOnClickListener(CloseClickListener(this))
    }

    private fun onExitRequested() {
        // Saves the publish parameters before leaving. If nothing was edited, finishAffinity also
        // closes the activities below this one in the task. Otherwise only this activity finishes.
        viewModel.publishParams?.let { PublishCraft.update(it) }
        if (!viewModel.edited) {
            requireActivity().finishAffinity()
        } else {
            requireActivity().finish()
        }

    }

    private fun onUnsupportedVideo() {
        Toast.makeText(
            requireContext(),
            getString(com.velbeno.utility.R.string.video_not_support),
            Toast.LENGTH_SHORT
        ).show()
        // Saves the parameters the same way onExitRequested does, so leaving on an unsupported
        // video still keeps them.
        viewModel.publishParams?.let { PublishCraft.update(it) }
        requireActivity().finish()

    }

    /**
     * Plays the local file named by viewModel.subtitle. A load failure goes to onUnsupportedVideo.
     */
    private fun initWithPath() {
        val playerView = PublishVideoPathPlayer(requireContext())
        playerView.setActivityLifecycle(lifecycle)
        requireView().findViewById<FrameLayout>(ViewIds.playerView)
            .addView(
                playerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

        // 使用文件路径
        playerView.loadFile(
            viewModel.subtitle ?: "",
            viewModel.sessionId,
            viewModel.creationId
        ) { onUnsupportedVideo() }

        currentPlayer = playerView
    }

    /**
     * 使用带有key的路径播放器播放视频
     */
    private fun initWithPathPlayerKey() {
        val playerView = PublishVideoPathPlayer(requireContext())
        playerView.setActivityLifecycle(lifecycle)
        requireView().findViewById<FrameLayout>(ViewIds.playerView)
            .addView(
                playerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

        // 按key播放
        playerView.loadProject(
            key = viewModel.taskId ?: "",
            sessionId = viewModel.sessionId,
            creationId = viewModel.creationId
        ) {
            onUnsupportedVideo()
        }

        currentPlayer = playerView
    }

    private fun initWithUrl() {
        // Unlike the path players, setActivityLifecycle is not called here. The lifecycle goes to
        // setupPlayer instead, together with the exit and unsupported-video callbacks.
        val playerView = PublishVideoUrlPlayer(requireContext())
        requireView().findViewById<FrameLayout>(ViewIds.playerView)
            .addView(
                playerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

        // 使用URL
        playerView.setupPlayer(requireContext(), viewModel.videoInfo, viewModel.imageInfo, viewModel.sessionId ?: "", viewModel.creationId, lifecycle , requireActivity(), this::onExitRequested, this::onUnsupportedVideo)
        currentPlayer = playerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field lets a recreated view get a new player on its next onStart instead of
        // being skipped.
        currentPlayer = null
    }

    override fun dismiss() {
        super.dismiss()
        // Releasing here covers dismissals made through this fragment, including the swipe-down
        // path through the sheet callback.
        EditorSdk2Utils.releaseCurrentEditSession()
    }

    /**
     * Cancelling through back or an outside touch does not go through the dismiss override, so the
     * edit session is released here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        EditorSdk2Utils.releaseCurrentEditSession()
    }

    companion object


}
