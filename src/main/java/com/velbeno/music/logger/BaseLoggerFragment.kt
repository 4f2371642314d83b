/*
 * Turns page selection and the view lifecycle into three hooks. The first selection, or a view
 * created while selected, calls pageEnter. Later selections, and resumes while selected, call
 * pageResume. Unselecting and destroying the view call pageLeave.
 */
package com.velbeno.music.logger

import android.os.Bundle
import android.view.View
import com.velbeno.gifshow.recycler.fragment.BaseFragment

/**
 * 打点 Fragment 的基类，共享页面进入和离开的打点
 *
 */
open class BaseLoggerFragment<T> : BaseFragment() {
    private var mFirstResume = true
    private var mHasSelected = false

    override fun onDestroyView() {
        super.onDestroyView()
        pageLeave()
    }

    override fun onPageSelect() {
        if (!mHasSelected) {
            mHasSelected = true
            pageEnter()
            return
        }
        pageResume()
    }

    override fun onPageUnSelect() {
        pageLeave()
    }

    override fun onResume() {
        super.onResume()
        // The first onResume is skipped, since pageEnter already covers the page's start.
        if (mHasSelected && !mFirstResume && isPageSelect) {
            pageResume()
        }
        mFirstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isPageSelect) {
            mHasSelected = true
            pageEnter()
        }
    }

    open fun pageEnter() {

    }

    open fun pageLeave() {

    }

    open fun pageResume() {

    }
}
