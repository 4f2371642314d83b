/*
 * Shows one tab of a music rank as a list that cannot be pulled to refresh. Its arguments give the
 * rank id, tab model and target id, which then feed the adapter and the page list. After each
 * load, the page list's history times are copied back into the tab model and an update event is
 * posted. A footer appears when there are no more items. Each item's exposure is logged once, and
 * page enter, resume and leave events are logged with the page list's current update time.
 */
package com.velbeno.gifshow.music.rank.tab.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper
import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.fragment.RefreshLayoutTipsHelper
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.log.period.PeriodLogUploader
import com.velbeno.gifshow.model.MusicRankItemModel
import com.velbeno.gifshow.model.MusicRankTab
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.rank.event.MusicRankTabUpdateTimeEvent
import com.velbeno.gifshow.music.rank.log.logMusicRankItemShow
import com.velbeno.gifshow.music.rank.log.MusicRankLoggerV2
import com.velbeno.gifshow.music.rank.tab.adapter.MusicRankTabAdapter
import com.velbeno.gifshow.music.rank.tab.pagelist.MusicRankTabPageList
import com.velbeno.gifshow.music.rank.tab.presenter.MusicRankVideoPlayPresenter
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.TipsHelper
import com.velbeno.gifshow.recycler.fragment.BaseFragment
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment
import com.velbeno.gifshow.util.rx.RxBus

import app.resources.strings.inject.core.BindingCallback

class MusicRankTabFragment: RecyclerFragment<MusicRankItemModel>(), BindingCallback {
    var mTargetRankId: Long = 0
    var musicRankTab: MusicRankTab? = null
    var rankId: Long = 0
    var rankName: String = ""
    var mTabFragment: BaseFragment? = null
    var tagMusicId: String = ""

    /**
     * Arguments must be set before the adapter and page list are created, because those read
     * rankId once. When args is null every field keeps its default, and a missing tab model leaves
     * rankId at 0 and rankName empty.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            tagMusicId = it.getString("PREV_URL", "")
            val item = it.getSerializable("MUSIC_RANK_TAB_MODEL")
            musicRankTab = item as MusicRankTab?
            rankId = musicRankTab?.rankId ?: 0
            rankName = musicRankTab?.rankName ?: ""
            mTargetRankId = it.getLong("MUSIC_RANK_KEY_TARGET_RANK_ID")
        }
    }

    override fun onCreateAdapter(): RecyclerAdapter<MusicRankItemModel> =
        MusicRankTabAdapter(rankId, mTargetRankId)

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager = NpaLinearLayoutManager(context)

    /**
     * The page list starts from the first history time, or from 0L when the tab or its history
     * list is null or the list is empty.
     */
    override fun onCreatePageList(): PageList<*, MusicRankItemModel> =
        MusicRankTabPageList(rankId, musicRankTab?.historyDateListInMills?.getOrNull(0) ?: 0L)

    override fun onCreatePresenter(): PresenterV2 {
        val presenter = super.onCreatePresenter()
        presenter.add(MusicRankVideoPlayPresenter())
        return presenter
    }

    /**
     * The cast assumes pageList is the MusicRankTabPageList built by onCreatePageList.
     */
    fun refreshWithTime(selectTime: Long) {
        (pageList as MusicRankTabPageList).refreshWithTime(selectTime)
    }

    override fun allowPullToRefresh(): Boolean = false

    /**
     * The history list is written back into the shared tab model so that historyTime and any later
     * page list see the newest dates. The event is posted even when musicRankTab is null.
     */
    override fun onFinishLoading(isEmpty: Boolean, hasMore: Boolean) {
        super.onFinishLoading(isEmpty, hasMore)
        musicRankTab?.let {
            it.historyDateListInMills = (pageList as MusicRankTabPageList).historyTime
        }
        RxBus.post(MusicRankTabUpdateTimeEvent(rankId))
    }

    override fun onError(empty: Boolean, throwable: Throwable?) {
        super.onError(empty, throwable)
        tipsHelper?.showError(empty, throwable)
    }

    /**
     * The no-more footer is inflated once and then reused. Hiding removes it only if it has
     * already been inflated.
     */
    override fun onCreateTipsHelper(): TipsHelper {
        return object : RefreshLayoutTipsHelper(this) {
            private var mNoMoreView: View? = null
            override fun getEmptyConfigBuilder() = super.getEmptyConfigBuilder().title(R.string.gzone_no_content)

            override fun hideNoMoreTips() {
                mNoMoreView?.let {
                    mFragment.headerFooterAdapter.removeFooterView(mNoMoreView)
                }
            }

            override fun showNoMoreTips() {
                if (mNoMoreView == null) {
                    mNoMoreView = KwaiLayoutInflater.inflate(mFragment.recyclerView, R.layout.music_rank_list_bottom)
                }
                mFragment.headerFooterAdapter.addFooterView(mNoMoreView)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This call, the one in onResume and the one in uploadLog all pass "normal", the value of
        // HOT_TAB, whichever tab this is.
        MusicRankLoggerV2.logShowMusicRankPage("LEAVE", "normal", tagMusicId, updateTime)
    }

    override fun getObjectByTag(tag: String): Any? =
        if (tag == "provider") MusicRankTabFragmentAccessor() else null

    override fun getObjectsByTag(tag: String): MutableMap<Class<*>, Any?> {
        val objects = super.getObjectsByTag(tag)
        if (tag == "provider") {
            objects[MusicRankTabFragment::class.java] = MusicRankTabFragmentAccessor()
        } else {
            objects[MusicRankTabFragment::class.java] = null
        }
        return objects
    }

    /**
     * A new package is built on every read, so it always carries the current rankId, rankName and
     * page list update time.
     */
    val musicBillboardPackage: ClientContentWrapper.MusicBillboardPackage
        get() {
            val musicBillboardPackage = ClientContentWrapper.MusicBillboardPackage().apply {
                id = rankId
                name = rankName
                updateTime = this@MusicRankTabFragment.updateTime
            }

            return musicBillboardPackage
        }

    /**
     * Read from the page list on each access rather than stored here.
     */
    val updateTime: Long
        get() = (pageList as MusicRankTabPageList).updateTime

    val historyTime: List<Long>?
        get() {
            return musicRankTab?.historyDateListInMills
        }

    val musicRankContentWrapper: ClientContentWrapper.ContentWrapper
        get() {
            val musicRankContext = ClientContentWrapper.ContentWrapper()
            musicRankContext.musicBillboardPackage = musicBillboardPackage
            return musicRankContext
        }

    override fun onResume() {
        super.onResume()
        MusicRankLoggerV2.logShowMusicRankPage("RESUME", "normal", tagMusicId, updateTime)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTabFragment = this
        recyclerView.clipToPadding = false
        // Turning the refresh layout off matches allowPullToRefresh returning false.
        refreshLayout.isEnabled = false

        mPeriodLogger.setExposureUploader(object : PeriodLogUploader() {

            // Casts each exposed item to MusicRankItemModel and passes it to the typed overload
            // below.
            override fun notAdded(item: Any?) = notAdded(item as MusicRankItemModel)

            override fun uploadLog(list: MutableList<Any>) {
                // Each uploaded batch logs its items and then one ENTER page event, so several
                // batches give several ENTER events.
                logMusicRankItemShow(list, musicRankContentWrapper)
                MusicRankLoggerV2.logShowMusicRankPage("ENTER", "normal", tagMusicId, updateTime)
            }

            // Marks the item as shown; only the first exposure is reported
            fun notAdded(model: MusicRankItemModel): Boolean {
                // The flag lives on the model. The first call returns true and sets it, and each
                // later call on the same model returns false.
                if (model.showed) {
                    return false
                }
                model.showed = true
                return true
            }
        })
    }

    override fun isStaticPage(): Boolean = false

    companion object {
        /**
         * HOT_TAB_ID matches the 1L check that gives hot rank rows their extra presenters in
         * MusicRankTabAdapter.
         */
        const val HOT_TAB_ID = 1L
        const val KARAOKE_TAB_ID = 2L
        const val HOT_TAB = "normal"
        const val KARAOKE_TAB = "karaoke"
    }
}
