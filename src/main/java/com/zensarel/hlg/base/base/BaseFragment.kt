package com.zensarel.hlg.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of fragment.
 * Anyone that extends this class, getLayoutId is auto called from onCreateView.
 */
abstract class BaseFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
        View? = inflater.inflate(getLayoutId(), container, false)

    /**
     * You have to specify which layout resource of this fragment when extends from [BaseFragment].
     */
    abstract fun getLayoutId(): Int

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
