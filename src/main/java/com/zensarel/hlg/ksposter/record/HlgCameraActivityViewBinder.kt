/*
 * Supplies the camera activity's root view by inflating one fixed layout resource, the same id
 * that preInflateLayoutId reports.
 */
package com.zensarel.hlg.ksposter.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.velbeno.gifshow.camera.record.viewbinder.AbsCameraActivityViewBinder

import app.common.intercept.ViewInterceptor

class HlgCameraActivityViewBinder(outInterceptor: ViewInterceptor?) : AbsCameraActivityViewBinder(outInterceptor)  {
    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?, intent: Bundle?): View {
        // Inflates without attaching, so the caller decides where the returned view goes.
        return inflater.inflate(preInflateLayoutId(), container, false)
    }

    // layout resource of the camera activity
    @LayoutRes
    override fun preInflateLayoutId(): Int {
        return 2131493288
    }
}
