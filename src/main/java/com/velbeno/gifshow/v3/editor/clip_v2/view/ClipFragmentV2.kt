/*
 * Builds the clip-editing tab. In onCreate it gets a ClipViewModel and a ClipTipsViewModel scoped
 * to this fragment, through factories fed with editorHelperContract and the delegate's workspace
 * draft. onCreateView then inflates one of two layouts, chosen by an experiment flag, and wraps
 * the root in four view binders. attachPresenter calls onAttach on every binder and registers the
 * view model and timeline binder in viewListeners, and onDestroyView undoes that through
 * detachPresenter. editorHelperContract must be set before onCreate, and its videoSDKPlayerView
 * must be non-null by onCreateView.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import app.resources.strings.inject.core.BindingCallback

import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.performance.PostPerformanceStatics
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.v3.editor.BaseEditorFragment
import com.velbeno.gifshow.v3.editor.EditorHelperContract
import com.velbeno.gifshow.v3.editor.clip_v2.vm.ClipTipsViewModel
import com.velbeno.gifshow.v3.editor.clip_v2.vm.ClipViewModel
import com.velbeno.gifshow.v3.editor.clip_v2.vm.ClipViewModelFactory
import com.velbeno.gifshow.v3.editor.clip_v2.vm.VideoEditorPreviewViewModelFactory
import com.velbeno.utility.RomUtils

import app.ui.base.RootViewHolder

class ClipFragmentV2 : BaseEditorFragment(), BindingCallback {

    /**
     * Binders get onAttach and onDetach in the order they were added; onCreateView clears and
     * refills the list, so a recreated view never keeps binders of the old root.
     */
    private val viewBinderList = arrayListOf<RootViewHolder>()
    private lateinit var clipViewModel: ClipViewModel

    private lateinit var mTimelinePanelViewBinder: TimelinePanelViewBinder
    private lateinit var mClipTipsViewModel: ClipTipsViewModel
    /**
     * Read in onCreate by ClipViewModelFactory and in onCreateView for the player view, so it must
     * be assigned before the fragment is created.
     */
    lateinit var editorHelperContract: EditorHelperContract

    override fun attachPresenter() {
        viewBinderList.forEach {
            it.onAttach()
        }
        // Binders are attached whether or not the fragment is added, but the view model's onAttach
        // runs only while it is added.
        if (isAdded) {
            clipViewModel.onAttach()
        }
        // Both listeners are removed again in detachPresenter, so each attach must be paired with
        // one detach to avoid duplicate entries.
        viewListeners.add(clipViewModel)
        viewListeners.add(mTimelinePanelViewBinder)
    }

    override fun detachPresenter() {
        viewBinderList.forEach {
            it.onDetach()
        }
        clipViewModel.onDetach()
        viewListeners.remove(clipViewModel)
        viewListeners.remove(mTimelinePanelViewBinder)
    }

    /**
     * Keeps the base map and adds this class as a key with a null value.
     */
    override fun getObjectsByTag(str: String): MutableMap<Class<*>, Any?> {
        return super<BaseEditorFragment>.getObjectsByTag(str).apply {
            put(ClipFragmentV2::class.java, null)
        }
    }

    override fun getObjectByTag(tag: String): Any? = null

    override fun getTitle(): String {
        // Same flag as the layout choice in onCreateView, so the title matches the layout shown.
        return if (PostExperimentUtils.enableEditAddSpeedAndFrameAdjust())
            CommonUtil.string(R.string.edit_tab_cut_speed_rotate)
        else CommonUtil.string(R.string.crop)
    }

    fun getTouchView(): View {
        return mEditorDelegate.touchView
    }

    fun handleBackPressed(): Boolean {
        // Returns true only when the transition panel status is true; null or false leaves the
        // back press to the caller.
        val panelOpenStatus = clipViewModel.mTransitionPanelStatus.value
        if (panelOpenStatus == true) {
            (clipViewModel.mTransitionPanelStatus as MutableLiveData<Boolean>).value = false
            return true
        }
        return false
    }

    override fun getReportType(): Int = 1
    override fun needSeekWhenClose(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating both view models here, before onCreateView, lets binders fetch the same
        // instances from this fragment without passing a factory.
        clipViewModel = ViewModelProviders.of(
            this,
            ClipViewModelFactory(editorHelperContract, mEditorDelegate.workspaceDraft)
        ).get(
            ClipViewModel::class.java
        )
        mClipTipsViewModel = ViewModelProviders.of(
            this,
            VideoEditorPreviewViewModelFactory(mEditorDelegate.workspaceDraft)
        ).get(
            ClipTipsViewModel::class.java
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = if (PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()) {
            R.layout.fragment_editor_crop_v3
        } else {
            R.layout.fragment_editor_crop_v2
        }
        mViewRoot = KwaiLayoutInflater.inflate(inflater, layoutId, container, false)
        if (RomUtils.isOppo()) {
            mViewRoot.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // Must follow the same flag as layoutId, since the V2 binder goes with the v3 layout.
        mTimelinePanelViewBinder = if (PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()) {
            TimelinePanelViewBinderV2(this, mViewRoot)
        } else {
            TimelinePanelViewBinder(this, mViewRoot)
        }
        // Without this, a second onCreateView would attach the binders of the previous view again.
        viewBinderList.clear()
        viewBinderList.add(ExpandFoldViewBinder(this, mViewRoot))
        viewBinderList.add(mTimelinePanelViewBinder)
        // Throws if the contract has no player view yet.
        viewBinderList.add(ClipPlayerViewBinder(editorHelperContract.videoSDKPlayerView!!, this, mViewRoot))
        viewBinderList.add(ClipPanelTipsViewBinder(this, mViewRoot))

        // Runs after all four binders are in the list so each one receives onAttach.
        attachPresenter()

        return mViewRoot
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detachPresenter()
    }

    override fun setStartEditTime(startEditTime: Long) {
        super.setStartEditTime(startEditTime)
        // Starts a performance timer under this key once the base class has recorded the start
        // time.
        PostPerformanceStatics.getInstance().start("EDIT_OPEN_CLIP_THUMBNAIL")
    }
}
