/*
 * Decides which bound list item presenter holds play focus as the RecyclerView scrolls. The
 * adapter's bind listener keeps a set of the presenters currently bound, and an item can also ask
 * for focus directly. A scroll listener picks the visible video closest to the middle of the
 * screen on small scroll steps and again when scrolling goes idle. Per-step selection pauses
 * during fast scrolls, and position 0 gets focus once the list settles back at the top. Moving
 * focus always takes it away from the old presenter before the new one gets it.
 */
package com.velbeno.gifshow.music.rank.tab.presenter

import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.album.util.CommonUtil
import com.velbeno.gifshow.music.rank.tab.adapter.MusicRankTabAdapter
import com.velbeno.gifshow.music.rank.tab.adapter.OnBindListener
import com.velbeno.gifshow.music.utils.kottor.KPresenterV2
import com.velbeno.utility.ViewUtil
import app.resources.strings.inject.core.BindingCallback
import kotlin.math.abs

class MusicRankVideoPlayPresenter : KPresenterV2(), BindingCallback {
    @JvmField
    var mRecyclerView: RecyclerView? = null
    @JvmField
    var mAdapter: MusicRankTabAdapter? = null

    /**
     * Filled and emptied only by the adapter listener in onBind, so focus can go only to
     * presenters that are currently bound; this set's iteration order decides ties in distance.
     */
    private val mBindVideoPresenters = HashSet<MusicRankItemPresenter>()

    private var mTargetPresenter: MusicRankItemPresenter? = null
    /**
     * Adapter position taken when focus moves, or -1 when nothing has focus; downward scrolls
     * compare against it so that focus only moves forward.
     */
    private var mTargetPresenterPosition = -1
    /**
     * Set when the first drag begins and never cleared here, so the top check fails until the user
     * has dragged at least once.
     */
    private var mStartScroll: Boolean = false
    private var mIsFastScrollState: Boolean = false
    /**
     * A single scroll step larger than 30dp, in pixels, counts as a fast scroll.
     */
    private val mFastScrollY = CommonUtil.dip2px(30f)

    private fun refreshByScroll(dy: Int) {
        val activity = activity ?: throw NullPointerException()
        val halfHeight = ViewUtil.getDisplayHeight(activity) / 2
        var minHeight = Int.MAX_VALUE
        var targetPresenter: MusicRankItemPresenter? = null
        val lastItemBottom = ViewUtil.getDisplayHeight(activity)

        // Pick the visible item whose video center is closest to the middle of the screen;
        // the last item wins outright once it is fully scrolled in.
        for (presenter in mBindVideoPresenters) {
            val position = presenter.mPosition?.get() ?: -1
            if (!itemIsVisible(position)) continue

            if (position == (mAdapter?.itemCount ?: 0) - 1 && presenter.itemRect.bottom == lastItemBottom) {
                targetPresenter = presenter
                break
            }

            val rect = presenter.videoRect
            // Skips videos that start below the middle or lie wholly above the top edge. For
            // example, with a display height of 2000, halfHeight is 1000; a video spanning 800 to
            // 1400 has its center at 1100, a distance of 100.
            if (rect.top > halfHeight || rect.bottom <= 0) continue

            val itemHeight = (rect.top + rect.bottom) / 2
            val height = Math.abs(itemHeight - halfHeight)
            if (height < minHeight) {
                minHeight = height
                targetPresenter = presenter
            }
        }

        // When dy is positive, a candidate at or before the current focus position is ignored. On
        // idle, dy is the net distance of the whole gesture.
        if (dy > 0 && targetPresenter != null) {
            val position = targetPresenter?.mPosition?.get() ?: -1
            if (position <= mTargetPresenterPosition) {
                return
            }
        }

        // A null target clears focus, because setTargetPresenter removes focus from the old
        // presenter and then has nothing to focus.
        setTargetPresenter(targetPresenter, true)
    }

    private fun setTargetPresenter(presenter: MusicRankItemPresenter?, isManual: Boolean) {
        // Calling again with the same presenter skips the swap but still calls setPlayFocus(true)
        // once more.
        if (presenter != mTargetPresenter) {
            mTargetPresenter?.setPlayFocus(false, isManual)
            mTargetPresenter = presenter
            mTargetPresenterPosition = presenter?.mPosition?.get() ?: -1
        }
        mTargetPresenter?.setPlayFocus(true, isManual)
    }

    private fun itemIsVisible(position: Int): Boolean {
        // Checks against the adapter positions of the first and last attached children, inclusive;
        // these can include items that are only partly on screen.
        val firstVisiblePosition = mRecyclerView?.getChildAt(0)?.let {
            mRecyclerView?.layoutManager?.getPosition(it) ?: -1
        } ?: -1

        val lastItem = (mRecyclerView?.childCount ?: 0) - 1
        val lastVisiblePosition = mRecyclerView?.getChildAt(lastItem)?.let {
            mRecyclerView?.layoutManager?.getPosition(it) ?: -1
        } ?: -1

        return firstVisiblePosition <= position && lastVisiblePosition >= position
    }

    private fun isScrollToTop(recyclerView: RecyclerView): Boolean {
        val childAt = recyclerView.getChildAt(0)
        // Counts as at the top only after a drag, once idle, with adapter position 0 attached as
        // the first child and its top at exactly 0.
        return (mStartScroll && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
                && childAt != null && childAt.top == 0 && recyclerView.layoutManager?.getPosition(childAt) == 0)
    }

    private fun getFirstPresenter(): MusicRankItemPresenter? {
        mBindVideoPresenters.forEach {
            if (it.mPosition?.get() == 0) return it
        }

        return null
    }

    override fun getObjectByTag(tag: String): Any? {
        when (tag) {
            "injector" -> return MusicRankVideoPlayPresenterInjector()
        }
        return null
    }

    /**
     * Unknown tags still get an entry for this class, with a null value.
     */
    override fun getObjectsByTag(tag: String): MutableMap<Class<*>, Any?> {
        val objectMap: MutableMap<Class<*>, Any?> = HashMap()
        when (tag) {
            "injector" -> objectMap[MusicRankVideoPlayPresenter::class.java] = MusicRankVideoPlayPresenterInjector()
            else -> objectMap[MusicRankVideoPlayPresenter::class.java] = null
        }
        return objectMap
    }

    override fun onBind() {
        super.onBind()

        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Adds up dy since the last idle state, so the idle refresh sees the net direction
            // even when steps were skipped during a fast scroll.
            var distanceY = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Clearing the fast flag here lets per-step selection resume on the next
                        // gesture.
                        mIsFastScrollState = false
                        if (isScrollToTop(recyclerView)) {
                            setTargetPresenter(getFirstPresenter(), false)
                            distanceY = 0
                        } else {
                            refreshByScroll(distanceY)
                            distanceY = 0
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> mStartScroll = true

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                distanceY += dy
                // While fast, each step only adds to distanceY; selection waits for idle.
                if (mIsFastScrollState) return
                if (isScrollToTop(recyclerView)) {
                    setTargetPresenter(getFirstPresenter(), false)
                } else if (abs(dy) > mFastScrollY) {
                    mIsFastScrollState = true
                } else {
                    refreshByScroll(dy)
                }
            }
        })

        mAdapter?.setMFocusListener(object : OnBindListener {
            override fun onBind(item: MusicRankItemPresenter) {
                mBindVideoPresenters.add(item)
            }

            override fun onUnBind(item: MusicRankItemPresenter) {
                mBindVideoPresenters.remove(item)
            }

            // Focus that an item requests is passed on with isManual set to false.
            override fun requestFocus(item: MusicRankItemPresenter) {
                if (mTargetPresenter != item) {
                    setTargetPresenter(item, false)
                }
            }
        })
    }
}
