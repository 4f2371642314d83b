/*
 * Binds a loading screen's views to its view model. It blurs the first asset into the background,
 * wires the back and retry buttons, and shows progress text, an error layout and tip text.
 * LiveData observers drive the screen: progress updates the percent label; the go-to-editor signal
 * either opens the editor with a snapshot of the blurred background or finishes the activity; the
 * error signal swaps the progress layout for the retry layout. With the new-style loading
 * experiment on, a changing asset image and timed tip rotation replace the frame animation.
 */
package com.velbeno.gifshow.v3.editor.dordarex.ui.loading

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.thread.ThreadSchedulers
import app.ui.base.RootViewHolder

import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.util.BitmapUtil
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.util.PostViewUtils
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexConstant
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexLogger
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexUtil
import com.velbeno.utility.IntentUtils
import com.velbeno.utility.Log
import com.velbeno.utility.SystemUtil
import com.velbeno.utility.TextUtils

import io.reactivex.Observable

import java.io.File
import java.util.concurrent.TimeUnit

class DordaRexLoadingViewBinder(
    private val mViewModel: DordaRexLoadingViewModel,
    private val mActivity: KSPOSTAICutLoadingActivity,
    mFirstAssetPath: String,
    mRootView: View,
) : RootViewHolder(mRootView) {
    /**
     * Views are looked up on the activity, not on the root view, so the activity's content view
     * must already be set when this binder is built.
     */
    private val mProgressText = mActivity.findViewById<TextView>(R.id.progress_text)
    private val mErrorView = mActivity.findViewById<View>(R.id.error_retry_layout)
    private val mProgressView = mActivity.findViewById<View>(R.id.progress_layout)
    private val mDescriptionView = mActivity.findViewById<TextSwitcher>(R.id.ai_cut_tip_text)
    private val mBgImageView = mActivity.findViewById<KwaiImageView>(R.id.background_image)
    private val mAssetImage = mActivity.findViewById<DordaRexLoadingImageChangeView>(R.id.asset_image)
    private val mLottieView = mActivity.findViewById<LottieAnimationView>(R.id.lottie)

    init {
        mActivity.findViewById<View>(R.id.left_btn).setOnClickListener {
            mViewModel.backBtnPress()
        }
        // The background blur request starts here, before any view-model observer is attached.
        val uri = Uri.fromFile(File(mFirstAssetPath))
        showUrlBlur(mBgImageView, uri, DordaRexConstant.LOADING_BLUR_RADIUS)
        initView()
        mViewModel.mProgress.observe(mActivity) {
            updateProgress(it)
        }
        mViewModel.mGoToEditor.observe(mActivity) {
            Log.i(TAG, "mGoToEditor change: ")
            // The shared loading flag is cleared on both outcomes, so it resets whether the editor
            // opens or the activity just finishes.
            KSPOSTAICutLoadingActivity.mHasOneIsLoading = false
            if (it) {
                gotoEditorPage()
            } else {
                mActivity.finish()
            }
        }
        mViewModel.mShowErrorDialog.observe(mActivity) {
            showErrorDialog()
        }
        if (PostExperimentUtils.isNewStyleLoading()) {
            mViewModel.mCurShowBitmap.observe(mActivity) {
                Log.d(TAG, "update current image")
                mAssetImage.change(it)
            }
        }
        // The Lottie animation is only started on API 26 and above; on older devices it stays
        // still.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLottieView.playAnimation()
        }
    }

    private fun gotoEditorPage() {
        // A go-to-editor signal that arrives after the activity began finishing opens nothing.
        if (mActivity.isFinishing) {
            return
        }
        Log.i(TAG, "gotoEditorPage")
        // The already blurred background view is captured as a bitmap and handed to the editor. A
        // non-empty share-app extra becomes the boolean flag.
        val screenBlur = BitmapUtil.createBitmapFromView(mBgImageView)
        val tag = IntentUtils.getStringExtra(mActivity.intent, "intent_key_tag")
        val jumpShareApp =
            IntentUtils.getStringExtra(mActivity.intent, "intent_key_share_app")
        DordaRexUtil.gotoEditorPage(
            mActivity,
            mViewModel.mProject,
            screenBlur,
            !TextUtils.isEmpty(jumpShareApp),
            tag
        )
    }

    private fun initProgressView() {
        val pdefResId: Int = R.drawable.dordarex3x_loading
        val progressImage = mActivity.findViewById<KwaiImageView>(R.id.progress_image)
        progressImage.visibility = View.VISIBLE
        // The cast throws if the drawable resource is not an AnimationDrawable.
        val animationDrawable = CommonUtil.drawable(pdefResId) as AnimationDrawable
        progressImage.background = animationDrawable
        animationDrawable.start()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        mActivity.findViewById<View>(R.id.retry_btn).let {
            it.setOnClickListener {
                // Retry reverses showErrorDialog's visibility swap before asking the view model to
                // try again.
                mErrorView.visibility = View.GONE
                mProgressView.visibility = View.VISIBLE
                mViewModel.retry()
                DordaRexLogger.logDordaRexRetryClick(mActivity)
            }
            PostViewUtils.setBtnPressedAlpha(it)
        }
        if (PostExperimentUtils.isNewStyleLoading()) {
            val container = mActivity.findViewById<View>(R.id.new_progress_image_container)
            container.visibility = View.VISIBLE
        } else {
            initProgressView()
        }
        // The factory must be set before any setText call, since the switcher builds its two
        // TextViews from it.
        mDescriptionView.setFactory {
            val textView = TextView(mActivity)
            textView.textSize = DESCRIPTION_TIP_FONT_SIZE
            textView.gravity = Gravity.CENTER
            textView.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.p_color_white_alpha60
                )
            )
            textView
        }
        if (PostExperimentUtils.isNewStyleLoading()) {
            mDescriptionView.setText(CommonUtil.string(R.string.ai_cut_loading_description_0))
        } else {
            mDescriptionView.setText(CommonUtil.string(R.string.edit_ai_cut_analyzing))
        }
        mDescriptionView.setInAnimation(mActivity, R.anim.ai_cut_tip_in)
        mDescriptionView.setOutAnimation(mActivity, R.anim.ai_cut_tip_out)
        if (PostExperimentUtils.isNewStyleLoading()) {
            // The interval emits 0, 1, 2, … every DESCRIPTION_INTERVAL seconds. Because
            // description 0 is already shown, (it + 1) % 4 makes tick 0 show entry 1, and tick 3
            // wraps back to entry 0. bindToLifecycle ends the stream with the activity.
            Observable.interval(DESCRIPTION_INTERVAL, TimeUnit.SECONDS)
                .compose(mActivity.bindToLifecycle<Long>())
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(
                    {
                        val index = (it + 1) % DESCRIPTIONS.size
                        mDescriptionView.setText(CommonUtil.string(DESCRIPTIONS[index.toInt()]))
                    },
                    {
                        DebugUtil.logError(it)
                    }
                )
        }
    }

    private fun showErrorDialog() {
        mErrorView.visibility = View.VISIBLE
        mProgressView.visibility = View.GONE
        DordaRexLogger.logDordaRexFailedShow(mActivity)
        // The edit-button event is logged only when the error layout's edit button is visible.
        if (mActivity.findViewById<View>(R.id.edit_btn_error).visibility == View.VISIBLE) {
            DordaRexLogger.logDordaRexLoadingEdit(true, mActivity, false)
        }
    }

    private fun updateProgress(progress: Int) {
        val text = R.string.edit_ai_cut_progress
        // The percent sign is appended after formatting, so a progress of 42 gives the formatted
        // string followed by "%".
        mProgressText.setText(CommonUtil.string(text, progress) + "%")
    }

    private fun showUrlBlur(kwaiImageView: KwaiImageView, uri: Uri, radius: Int) {
        Log.i(TAG, "showUrlBlur $uri")
        // The image is decoded at a third of each screen axis, e.g. 1080×2400 gives 360×800, which
        // keeps the blur postprocessor's input small.
        val targetWidth = CommonUtil.getScreenShortAxis() / 3
        val targetHeight = CommonUtil.getScreenLongAxis() / 3
        // Below API 21 the image is bound unblurred at the reduced size.
        if (!SystemUtil.aboveApiLevel(21)) {
            kwaiImageView.bindUri(uri, targetWidth, targetHeight)
            return
        }
        try {
            val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(ResizeOptions(targetWidth, targetHeight))
                .setPostprocessor(DordaRexBlurprocessor(radius)).build()
            // The new controller replaces the old one via setOldController. If building the
            // request throws, the error is only printed and the background stays unset.
            kwaiImageView.controller = Fresco.newDraweeControllerBuilder()
                .setOldController(kwaiImageView.controller)
                .setImageRequest(request).build()
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }
}
