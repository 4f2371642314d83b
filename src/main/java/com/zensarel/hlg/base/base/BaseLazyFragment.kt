package com.zensarel.hlg.base.base

import android.os.Bundle
import android.view.View

/**
 * Base of lazy fragment, you can override loadData.
 */
abstract class BaseLazyFragment : BaseFragment() {

    private var isViewCreated = false

    private var isVisibleToUser = false

    /**
     * Loads only when the view exists and the fragment is visible, then clears both flags, so
     * loadData runs at most once per created view.
     */
    private fun tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            loadData()
            isViewCreated = false
            isVisibleToUser = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        tryLoadData()
    }

    /**
     * The hint may arrive before or after onViewCreated; whichever comes second triggers the load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            this.isVisibleToUser = true
            tryLoadData()
        } else {
            this.isVisibleToUser = false
        }
    }

    /**
     * A recreated view waits for a fresh visible hint before loading again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        isVisibleToUser = false
    }

    /**
     * If you override this method, this method will be auto called only after current fragment come to
     * fore-ground and view initialize is already operated.
     */
    abstract fun loadData()
}
