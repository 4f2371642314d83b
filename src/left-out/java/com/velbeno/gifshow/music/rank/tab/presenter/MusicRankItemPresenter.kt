/*
 * Presents one music rank list item: it fills in song details and counts according to the rank id,
 * runs a carousel of the item's demo videos through CarouselLayoutWrapper, and coordinates play
 * and pause with other items over EventBus. onBind fills the views, builds the wrapper, subscribes
 * to fragment lifecycle events and registers for events, in that order. onUnbind stops playback
 * and undoes each of those steps. Carousel click and scroll callbacks update mPhotoIndex, which
 * every log call uses to pick the current demo photo. mFocus decides whether setPlayFocus does
 * anything.
 */
package com.velbeno.gifshow.music.rank.tab.presenter

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.kuaishou.android.model.music.Music
import com.kwai.framework.model.feed.BaseFeed
import com.kwai.library.widget.specific.misc.SpectrumView
import com.trello.rxlifecycle3.android.FragmentEvent
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.camera.ktv.RecordKtvPlugin
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.utils.KwaiBindableImageViewExt
import com.velbeno.gifshow.model.MusicRankItemModel
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.carouselview.CarouselLayout
import com.velbeno.gifshow.music.carouselview.CarouselLayoutWrapper
import com.velbeno.gifshow.music.rank.event.RankTabSwitchEvent
import com.velbeno.gifshow.music.rank.event.RankVideoPlayEvent
import com.velbeno.gifshow.music.rank.log.MusicRankLoggerV2
import com.velbeno.gifshow.music.rank.tab.adapter.OnBindListener
import com.velbeno.gifshow.music.utils.MusicCoverUtils
import com.velbeno.gifshow.music.utils.kottor.KPresenterV2
import com.velbeno.gifshow.plugin.impl.tag.TagPlugin
import com.velbeno.gifshow.recycler.fragment.BaseFragment
import com.velbeno.utility.plugin.PluginManager

import app.resources.strings.inject.core.ValueProvider
import app.resources.strings.inject.core.BindingCallback

import java.text.DecimalFormat

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Its fields are injected before onBind; getObjectByTag hands out MusicRankItemPresenterInjector
 * for the tag "injector".
 */
class MusicRankItemPresenter : KPresenterV2(), BindingCallback {
    @JvmField
    var mRankId: Long? = null
    @JvmField
    var mItem: MusicRankItemModel? = null
    @JvmField
    var mFragment: BaseFragment? = null
    @JvmField
    var mItemBindListener: OnBindListener? = null
    @JvmField
    // 在列表中的位置，用于Log上报
    var mPosition: ValueProvider<Int>? = null
    @JvmField
    var mCurrentRankId: Long? = null

    private val mItemView: LinearLayout by bindView(R.id.music_rank_item_view)
    private val mRankViewPager: CarouselLayout by bindView(R.id.music_rank_viewpager)
    private val mRankMusicPhotoCount: TextView by bindView(R.id.rank_music_photo_count)
    private val mRankMusicInfo: RelativeLayout by bindView(R.id.rank_music_info)

    private val mMusicRankSongCover: KwaiImageView by bindView(R.id.music_rank_song_cover)
    private val mMusicRankSongSpectrumView: SpectrumView by bindView(R.id.music_rank_song_spectrum)
    private val mMusicRankSongName: TextView by bindView(R.id.music_rank_song_name)
    private val mMusicRankSongAuthor: TextView by bindView(R.id.music_rank_song_author)
    private val mMusicRankCameraLayout: RelativeLayout by bindView(R.id.music_rank_camera_layout)
    private val mMusicRankFavoriteLayout: RelativeLayout by bindView(R.id.music_rank_favorite_layout)
    private val mMusicRankSingLayout: RelativeLayout by bindView(R.id.music_rank_sing_layout)
    // Log 所需几个字段
    private var mItemPositionForLog: Int = 0
    private var mRankTab: String = ""
    /**
     * Index into item.demoPhotos of the current carousel card, logged as mPhotoIndex + 1.
     */
    private var mPhotoIndex: Int = 0

    /**
     * Whether this item holds play focus; setPlayFocus returns at once when asked for the state it
     * already has, so no duplicate event or log is sent.
     */
    private var mFocus: Boolean = false
    /**
     * Keeps the rank-1 first-item auto-play in onEventMainThread to a single time.
     */
    private var mHasSelected: Boolean = false
    /**
     * Set when a tab switch paused this item, so that switching back resumes it.
     */
    private var mPauseBecauseOfPageSwitch: Boolean = false
    /**
     * Limits the finish broadcast to one per focus period; setPlayFocus(false) clears it.
     */
    private var mFirstPlayToEnd: Boolean = false

    private var mRankVideoWrapper: CarouselLayoutWrapper? = null

    private var mLifecycleDisposable: Disposable? = null


    /**
     * EventBus registration comes last, so tab switch events are handled only after bindPlayLogic
     * has created the wrapper.
     */
    override fun onBind() {
        super.onBind()
        bindMusicInfo()
        bindPlayLogic()
        bindLifecycle()

        EventBus.getDefault().register(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RankTabSwitchEvent) {
        mCurrentRankId = event.mRankId
        when {
            event.mRankId == mRankId -> {
                // 当前选中的rank为1且第一个item未被选中过时，自动播放
                if (mRankId == 1L && mHasSelected.not() && mPosition?.get() == 0) {
                    setPlayFocus(focus = true, click = false)
                    mHasSelected = true
                } else if (mPauseBecauseOfPageSwitch) {
                    // 因切换页面而暂停的，恢复播放
                    setPlayFocus(focus = true, click = false)
                    mPauseBecauseOfPageSwitch = false
                }
            }
            mRankVideoWrapper?.playState?.value == 1 ->
                // 当前正在播放时候，暂停一下
                setPlayFocus(focus = false, click = false).also { mPauseBecauseOfPageSwitch = true }
        }
    }


    /**
     * stop(false) logs an "OtherPlay" pause even if nothing was playing; the disposable is nulled
     * so that the next bindLifecycle does not dispose it again.
     */
    override fun onUnbind() {
        super.onUnbind()
        stop(false)
        mRankVideoWrapper?.unBind()
        mItemBindListener?.onUnBind(this)
        EventBus.getDefault().unregister(this)
        mLifecycleDisposable?.dispose()
        mLifecycleDisposable = null
    }

    /**
     * Adds the carousel's bounds, which are relative to its parent, to the item rect; for example,
     * an item top of 300 and a pager top/bottom of 40/440 give a rect top/bottom of 340/740.
     */
    fun getVideoRect(): Rect {
        return Rect().apply {
            this.left = getItemRect().left + mRankViewPager.left
            this.top = getItemRect().top + mRankViewPager.top
            this.right = getItemRect().left + mRankViewPager.right
            this.bottom = getItemRect().top + mRankViewPager.bottom
        }
    }

    /**
     * Left and right are layout positions, while top is the on-screen y from getLocationOnScreen;
     * for example, y 500 and height 600 give 500..1100.
     */
    fun getItemRect(): Rect {
        return Rect().apply {
            this.left = mItemView.left
            this.right = mItemView.right
            this.top = IntArray(2).run {
                mItemView.getLocationOnScreen(this)
                this[1]
            }
            this.bottom = this.top + mItemView.height
        }
    }

    /**
     * 设置初始化信息， 简略信息等等
     */
    private fun bindMusicInfo() {
        // With no item, nothing is updated and the views keep whatever they showed before.
        val item = mItem ?: return
        mItemPositionForLog = (mPosition?.get() ?: -1) + 1
        when (mRankId) {
            1L -> {
                mRankTab = "normal"
                setPhotoCount(item.photoCount, R.string.top_music_rank_photo_count)
                // 隐藏k歌按钮
                mMusicRankSingLayout.visibility = View.GONE
            }
            2L -> {
                mRankTab = "karaoke"
                setPhotoCount(item.music.mSingingCount, R.string.ktv_rank_singer_count)
                // 隐藏前两个按钮
                mMusicRankCameraLayout.visibility = View.GONE
                mMusicRankFavoriteLayout.visibility = View.GONE
                mMusicRankSingLayout.setOnClickListener {
                    // Both the activity and the music are read when the button is clicked, not
                    // when it is bound.
                    PluginManager.get(RecordKtvPlugin::class.java).startKtvRecordActivity(activity, item.music)
                    // Logs only when demoPhotos is non-null; the photo is the current carousel
                    // card at click time.
                    item.demoPhotos?.let {
                        MusicRankLoggerV2.logClickRankItemKaraoke(
                            it[mPhotoIndex],
                            mPhotoIndex + 1,
                            item.music,
                            mItemPositionForLog
                        )
                    }
                }

            }
        }
        mMusicRankSongName.text = item.music.displayName
        mMusicRankSongAuthor.text = item.music.artist
        // Passes the 60 cover side length and no listeners.
        KwaiBindableImageViewExt.bindMusicCover(
            mMusicRankSongCover,
            item.music,
            MusicCoverUtils.MUSIC_COVER_SIDE_LENGTH_60,
            null,
            null
        )
        mRankMusicInfo.setOnClickListener {
            onRankItemClick("MusicItem")
        }
        mRankMusicPhotoCount.setOnClickListener {
            onRankItemClick("more")
        }
        // 榜单出现Log
        item.demoPhotos?.let {
            MusicRankLoggerV2.logShowRankMusicItem(mItemPositionForLog, mRankTab, it[mPhotoIndex], mPhotoIndex + 1, item.music)
        }
    }

    /**
     * Disposing the previous subscription first keeps rebinds from stacking subscriptions; on
     * PAUSE it calls c() when playState is 2, and on RESUME it calls b() when playState is 1.
     * Without a fragment the disposable stays null.
     */
    private fun bindLifecycle() {
        mLifecycleDisposable?.dispose()
        mLifecycleDisposable = mFragment?.lifecycle()?.subscribe {
            when (it) {
                FragmentEvent.PAUSE -> {
                    if (mRankVideoWrapper?.playState?.value == 2) {
                        mMusicRankSongSpectrumView.c()
                    }
                }
                FragmentEvent.RESUME -> {
                    if (mRankVideoWrapper?.playState?.value == 1) {
                        mMusicRankSongSpectrumView.b()
                    }
                }
            }
        }
    }

    // 设置视频播放逻辑
    private fun bindPlayLogic() {
        // Either guard leaves mRankVideoWrapper as the previous bind left it.
        mItem ?: return
        mFragment ?: return
        // The !! assertions rely on the two guards above.
        mRankVideoWrapper = CarouselLayoutWrapper(mRankViewPager, mItem!!.demoPhotos, mFragment!!)
        mRankVideoWrapper?.onItemClickListener = onItemClickListener
        mRankVideoWrapper?.onItemScrollListener = onItemScrollListener
        mRankVideoWrapper?.onVideoFinishListener = onVideoFinishListener
        mRankVideoWrapper?.bind()
        mRankVideoWrapper?.background = mFragment!!.resources.getColor(R.color.music_rank_viewpager_background)

        // Paired with onUnBind in onUnbind.
        mItemBindListener?.onBind(this@MusicRankItemPresenter)
        // If this rank is already the current tab when bound, a later event for the same rank will
        // not trigger auto-play.
        mHasSelected = (mRankId == mCurrentRankId)
    }


    /**
     * Clears focus, disables play, pauses, calls c() and logs a pause with action "OutFocus" for
     * clicks or "OtherPlay" otherwise.
     */
    private fun stop(click: Boolean) {
        mFocus = false
        mRankVideoWrapper?.enablePlay(false)
        mRankVideoWrapper?.pause()
        mMusicRankSongSpectrumView.c()
        mItem?.run {
            val action = if (click) "OutFocus" else "OtherPlay"
            MusicRankLoggerV2.logPauseMusicRankVideoFeed(
                mItemPositionForLog,
                mRankTab,
                action,
                this.demoPhotos[mPhotoIndex],
                mPhotoIndex + 1,
                this.music
            )
        }
    }

    /**
     * Logs only when auto is true, as "AutoPlay"; plays started by a click are not logged here.
     */
    private fun playPhoto(auto: Boolean) {
        mRankVideoWrapper?.enablePlay(true)
        mRankVideoWrapper?.play()
        mMusicRankSongSpectrumView.b()
        mItem?.run {
            if (auto) {
                MusicRankLoggerV2.logPlayMusicRankVideoFeed(
                    mItemPositionForLog,
                    mRankTab,
                    "AutoPlay",
                    this.demoPhotos[mPhotoIndex],
                    mPhotoIndex + 1,
                    this.music
                )
            }
        }
    }

    override fun getObjectByTag(tag: String): Any? {
        return if ("injector" == tag) MusicRankItemPresenterInjector() else null
    }

    /**
     * Always returns a single entry keyed by this class; its value is the injector for "injector"
     * and null for any other tag.
     */
    override fun getObjectsByTag(tag: String): MutableMap<Class<out Any>, Any?> {
        val objectsByTag = HashMap<Class<out Any>, Any?>()
        if ("injector" == tag) {
            objectsByTag[MusicRankItemPresenter::class.java] = MusicRankItemPresenterInjector()
        } else {
            objectsByTag[MusicRankItemPresenter::class.java] = null
        }
        return objectsByTag
    }

    /**
     * Counts above 10000 are shown in units of 10000 with one decimal and a "w" suffix, for
     * example 12345 gives "1.2w", while 10000 itself stays "10000"; zero or negative counts hide
     * the view. When context is null, the text becomes null.
     */
    private fun setPhotoCount(photoCount: Long, s: Int) {
        if (photoCount <= 0) {
            mRankMusicPhotoCount.visibility = View.GONE
            return
        }
        val photoCountStr = if (photoCount > 10000) {
            val format = DecimalFormat("#.0")
            "${format.format(photoCount / 10000.0)}w"
        } else {
            photoCount.toString()
        }
        mRankMusicPhotoCount.text = context?.getString(s, photoCountStr)
    }

    /**
     * Rank 1 opens the music tag page for the current demo photo, and rank 2 opens the melody rank
     * list using the music's mId and mType. The enter-page log is sent for any rank id, after
     * navigation.
     */
    private fun onRankItemClick(userAction: String) {
        mItem ?: return
        when (mRankId) {
            1L -> {
                // 跳转到音乐Tag页
                (activity as GifshowActivity?)?.also {
                    goToMusicTag(it, mItem!!.music, mItem!!.demoPhotos[mPhotoIndex].id)
                }
            }
            2L -> {
                mItem!!.music?.let {
                    PluginManager.get(RecordKtvPlugin::class.java)
                        .goMelodyRankListV2Activity(activity, it.mId, it.mType)
                }
            }
        }
        MusicRankLoggerV2.logEnterMusicTagPage(mItemPositionForLog, mRankTab, userAction, mItem!!.demoPhotos[mPhotoIndex], mPhotoIndex + 1, mItem!!.music)
    }

    /**
     * A request for focus is ignored while the fragment page is not selected. Otherwise the
     * RankVideoPlayEvent is posted before playback changes, and click chooses between auto-play
     * logging and the pause action name.
     */
    fun setPlayFocus(focus: Boolean, click: Boolean) {
        if (focus == mFocus) {
            return
        }
        if (focus && mFragment?.isPageSelect?.not() == true) {
            return
        }
        mFocus = focus
        EventBus.getDefault().post(RankVideoPlayEvent(mFocus, false, mPosition?.get() ?: -1))
        if (focus) {
            playPhoto(!click)
        } else {
            stop(click)
            mFirstPlayToEnd = false //播放结束后的自动播放行为只发生一次
        }
    }

    private fun goToMusicTag(activity: GifshowActivity, music: Music, photoId: String) {
        // The two integer arguments are passed through to TagPlugin unchanged.
        PluginManager.get(TagPlugin::class.java).goToMusicTag(activity, music, 3, 1025, photoId)
    }

    /**
     * RankViewPager 的播放逻辑
     */

    private val onItemClickListener = object : CarouselLayoutWrapper.OnItemClickListener {
        // mPhotoIndex is updated before anything else. With forward true, it opens the detail view
        // over all demo photos wrapped as QPhoto, starting at position; with false, it scrolls the
        // carousel to that card and logs "ClickCard".
        override fun onItemClick(photo: BaseFeed, forward: Boolean, position: Int) {
            mPhotoIndex = position
            (activity as GifshowActivity?)?.let {act ->
                mItem?.let { item ->
                    when (forward) {
                        true -> {
                            // 跳转MusicTag详情页
                            PluginManager.get(TagPlugin::class.java).run {
                                val demoPhotos = item.demoPhotos.map {QPhoto(it)}.toMutableList()
                                gotoDetailDirectly(act, null, demoPhotos, position)
                            }
                            MusicRankLoggerV2.logEnterMusicTagPage(mItemPositionForLog, mRankTab, "card", item.demoPhotos[position], position + 1, item.music)
                        }
                        false -> {
                            mRankViewPager.scroll2Position(position)
                            MusicRankLoggerV2.logPlayMusicRankVideoFeed(mItemPositionForLog, mRankTab, "ClickCard", item.demoPhotos[position], position + 1, item.music)
                        }
                    }
                }
            }
        }

        // Asks the bind listener for focus first; playState 2 calls c() and logs a pause, and any
        // other value calls b() and logs a play, both as "ClickButton".
        override fun onPlayControlClick(photo: BaseFeed, playState: Int, position: Int) {
            mItemBindListener?.requestFocus(this@MusicRankItemPresenter)
            mItem?.let {
                if (playState == 2) {
                    mMusicRankSongSpectrumView.c()
                    MusicRankLoggerV2.logPauseMusicRankVideoFeed(mItemPositionForLog, mRankTab, "ClickButton", photo, position + 1, it.music)
                } else {
                    mMusicRankSongSpectrumView.b()
                    MusicRankLoggerV2.logPlayMusicRankVideoFeed(mItemPositionForLog, mRankTab, "ClickButton", photo, position + 1, it.music)
                }
            }
        }
    }


    private val onVideoFinishListener = object : CarouselLayoutWrapper.OnVideoFinishListener {
        // Only the first finish after focus is gained posts RankVideoPlayEvent(true, true,
        // position); later finishes do nothing until setPlayFocus(false) clears mFirstPlayToEnd.
        override fun onVideoFinish(photo: BaseFeed, position: Int) {
            if (mFirstPlayToEnd.not()) {
                mFirstPlayToEnd = true
                // 发送广播
                EventBus.getDefault().post(RankVideoPlayEvent(true, true, mPosition?.get() ?: -1))
            }
        }
    }

    private val onItemScrollListener = object : CarouselLayoutWrapper.OnItemScrollListener {
        // An endToStart of true logs "EndToStart"; false or null logs "Slide".
        override fun onItemScroll(prev: Boolean, position: Int, endToStart: Boolean?) {
            mPhotoIndex = position
            mItem?.let { item ->
                val action = if (endToStart == true) "EndToStart" else "Slide"
                MusicRankLoggerV2.logPlayMusicRankVideoFeed(mItemPositionForLog, mRankTab, action, item.demoPhotos[position], position + 1, item.music)
            }
        }
    }
}
