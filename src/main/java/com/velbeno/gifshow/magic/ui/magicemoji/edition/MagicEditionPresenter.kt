/*
 * Shows or hides the magic emoji edit button. The constructor flag sets its first state, and
 * MagicEditonBtnChangeEvent posts on the event bus change it while the presenter is bound. The
 * button layout is inflated from a ViewStub only when it is first shown, and tapping it posts an
 * update event for the custom sticker.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.edition

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout

import com.velbeno.gifshow.magic.event.MagicEditonBtnChangeEvent
import com.velbeno.gifshow.magic.event.UpdateMagicSdkParameterEvent
import com.velbeno.gifshow.magicemoji.R
import com.velbeno.gifshow.util.EventBusUtils
import com.velbeno.utility.Log

import com.smile.gifmaker.mvps.presenter.PresenterV2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MagicEditionPresenter(private val mEditable: Boolean) : PresenterV2() {
    private var mView: LinearLayout? = null

    override fun onBind() {
        super.onBind()
        changeEditBtnStatus(mEditable)
        // Registered after the first state is set, and unregistered in onUnbind so change events
        // stop arriving once unbound.
        EventBusUtils.registerSafely(this)
    }

    override fun onUnbind() {
        super.onUnbind()
        EventBusUtils.unRegisterSafely(this)
    }

    private fun changeEditBtnStatus(visibility: Boolean) {
        if (visibility) {
            initEditLayout()
            Log.i(TAG, "编辑按钮显示 mView obj: $mView")
            if (mView != null) {
                mView!!.visibility = View.VISIBLE
            }
        } else {
            // Hiding never inflates, so if the button was never shown nothing happens.
            Log.i(TAG, "编辑按钮不显示")
            if (mView != null) {
                mView!!.visibility = View.GONE
            }
        }
    }

    private fun initEditLayout() {
        // A ViewStub can be inflated only once, so later calls reuse the stored view.
        if (mView != null) {
            return
        }
        if (mView == null) {
            val activity = activity
            if (activity != null) {
                val viewStub = activity.findViewById<ViewStub>(R.id.magic_edit_btn_stub)
                val parentLayout = viewStub?.inflate()
                mView = if (viewStub != null && parentLayout != null) {
                    parentLayout.findViewById(R.id.magic_edit_root)
                } else {
                    null
                }
                if (mView != null) {
                    mView!!.setOnClickListener {
                        EventBus.getDefault().post(UpdateMagicSdkParameterEvent("updateCustomSticker", null))
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MagicEditonBtnChangeEvent) {
        // Runs on the main thread because it changes view visibility.
        changeEditBtnStatus(event.mVisibility)
    }

    companion object {
        const val TAG = "MagicEditionPresenter"
    }
}
