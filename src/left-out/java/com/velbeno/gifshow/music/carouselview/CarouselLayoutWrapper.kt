/*
 * Shows a list of feeds in the slots of a CarouselLayout and keeps each slot bound to the right
 * feed as the carousel moves. bind() rejects lists shorter than three and creates one shared
 * ItemContext. It then gives every slot a CarouselItemBinder for the feed at that slot's offset
 * from the current item. On each page selection it notifies the listeners and rebinds only the
 * outer slot that wraps around. Fragment lifecycle events and play-next requests reach the binders
 * through ItemContext publishers. unBind() sends the release signal and disposes every
 * subscription collected since bind().
 */
package com.velbeno.gifshow.music.carouselview

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.kwai.framework.model.feed.BaseFeed
import com.trello.rxlifecycle3.android.FragmentEvent
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.music.utils.MusicErrorStat
import com.velbeno.gifshow.recycler.fragment.BaseFragment
import com.velbeno.widget.music.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * 走马楼组件的代理类
 */
class CarouselLayoutWrapper constructor(
    val mCarouselLayout: CarouselLayout,
    val mPhotos: List<BaseFeed>,
    private val mLifecycleOwner: BaseFragment
) {

    private var mOnItemScrollListener: OnItemScrollListener? = null
    private var mOnPageChangedListener: OnPageChangedListener? = null
    /**
     * The click listener, video-finish listener and bottom-text formatter are handed to each
     * binder when it is built. Setting them after bind() only affects binders created later.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnVideoFinishListener: OnVideoFinishListener? = null
    private var mBottomTextFormatCallback: BottomTextFormatCallback? = null
    /**
     * Holds the lifecycle and play-next subscriptions. unBind() disposes it and installs a fresh
     * one, so a later bind() can add subscriptions again.
     */
    private var mAutoDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Null until bind() passes the size check. Until then play(), pause() and enablePlay() do
     * nothing, and getPlayState() throws.
     */
    var mItemContext: ItemContext? = null
    /**
     * Maps each slot container to the binder now attached to it, so the old binder can be unbound
     * before a new one takes the slot.
     */
    private val binderMap: HashMap<ViewGroup, CarouselItemBinder> = HashMap()

    /**
     * item上下文
     */
    class ItemContext {
        var mCarouselLayout: CarouselLayout? = null
        // 选中项
        var mSelectedPositionPublisher: PublishSubject<Int> = PublishSubject.create<Int>()
        // 播放下一个
        var mPlayNextPublisher: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
        // 控制播放/暂停
        var mControlPlayPublisher: PublishSubject<Int> = PublishSubject.create<Int>()
        // 生命周期
        var mPageLifecyclePublisher: PublishSubject<Int> = PublishSubject.create<Int>()
        // 自动播放
        var mIsShouldPlay = false
        // 播放状态
        var mPlayState: MutableLiveData<Int> = MutableLiveData(PagerItemPlayStatus.PAUSE)
        // 释放播放器发布
        var mReleasePlayerPublisher: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    }

    /**
     * 滑动回调
     */
    interface OnItemScrollListener {
        /**
         * 滑动回调
         *
         * @param isForward true 前一个 false 后一个
         * @param currentPosition true item位置
         * @param isAuto true 自动播放轮询 false 切换
         *
         */
        fun onItemScroll(isForward: Boolean, currentPosition: Int, isAuto: Boolean? = false)
    }

    /**
     * 页面更新修改回调
     */
    interface OnPageChangedListener {
        /**
         * 页面更新修改回调
         *
         * @param position item位置
         * @param isForward true 前一个 false 后一个
         * @param isAuto true 自动播放轮询 false 切换
         *
         */
        fun onPageChanged(position: Int, isForward: Boolean, isAuto: Boolean? = false)
    }

    /**
     * item点击回调
     */
    interface OnItemClickListener {

        /**
         * item点击回调
         *
         * @param data item数据类
         * @param isSelected true 当前选中 false 非选中
         *
         */
        fun onItemClick(data: BaseFeed, isSelected: Boolean, position: Int)

        /**
         * item播放控件点击回调
         *
         * @param data item数据类
         * @param playState [PagerItemPlayStatus.PLAY]
         * [PagerItemPlayStatus.PAUSE]
         *
         */
        fun onPlayControlClick(data: BaseFeed, playState: Int, position: Int)
    }

    /**
     * 单个视频播放结束回调
     */
    interface OnVideoFinishListener {

        /**
         * 单个视频播放结束回调
         *
         * @param data item数据类
         * @param realPlayCount 实际播放次数
         *
         */
        fun onVideoFinish(data: BaseFeed, realPlayCount: Int)
    }

    /**
     * item底部时长等文案格式化
     */
    interface BottomTextFormatCallback {

        /**
         * item底部时长等文案格式化 item绑定时会依次回调调用本方法
         *
         * @param data item数据类
         *
         * @return 格式化后的文案
         */
        fun onFormat(data: BaseFeed): String?
    }

    /**
     * 播放页生命周期 播放状态
     */
    class PagerItemPlayStatus {
        companion object {
            /**
             * The page values and the play values share numbers: 1 and 2 are used by both pairs.
             * They are sent on different publishers, so the publisher decides which meaning
             * applies.
             */
            const val PAGE_RESUME = 1
            const val PAGE_STOP = 2
            const val PLAY: Int = 1
            const val PAUSE: Int = 2
        }
    }

    companion object {

        const val TAG = "CarouselLayoutWrapper"
    }

    /**
     * 播放/停止
     */
    fun play() {
        // Does nothing when no ItemContext exists, that is, before a successful bind().
        mItemContext?.mControlPlayPublisher?.onNext(PagerItemPlayStatus.PLAY)
    }

    /**
     * 设置是否可以自动播放
     */
    fun enablePlay(enable: Boolean) {
        mItemContext?.let {
            it.mIsShouldPlay = enable
        }
    }

    /**
     * 播放暂停
     */
    fun pause() {
        mItemContext?.mControlPlayPublisher?.onNext(PagerItemPlayStatus.PAUSE)
    }

    /**
     * 设置item点击回调
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.mOnItemClickListener = listener
    }

    /**
     * 走马楼item滑动回调
     */
    fun setOnItemScrollListener(listener: OnItemScrollListener?) {
        this.mOnItemScrollListener = listener
    }

    /**
     * 设置背景类型-----
     */
    fun setBackground(colorInt: Int) {
        // Tints the root view's existing background with SRC mode, so the colour replaces the
        // drawable's pixels. The root view must already have a background drawable.
        mCarouselLayout.carouselRootView.background.setColorFilter(colorInt, PorterDuff.Mode.SRC)
    }

    /**
     * 设置背景类型-----
     */
    fun setBackground(colorString: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse. A string
        // such as "#FF0000" is accepted.
        setBackground(Color.parseColor(colorString))
    }

    /**
     * 设置背景类型-----
     */
    fun setBackground(drawable: Drawable) {
        mCarouselLayout.carouselRootView.setBackground(drawable)
    }

    /**
     * 走马楼item版式和内容加持
     */
    fun bind() {
        //若当前传进来的列表长度小于三则报错，并不走马楼绑定逻辑
        if (mPhotos.size < 3) {
            // Returns before any ItemContext or subscription exists, so the rest of the wrapper
            // stays inert. The slot math in getRealPosition wraps only once, which needs at least
            // three items.
            Log.e(TAG, "CarouselLayoutWrapper list长度不能小于3");
            MusicErrorStat.logError(
                CarouselLayoutWrapper::class.java.simpleName,
                "bind",
                "list长度不能小于3"
            );
            return
        }

        // Every binder created from here on shares this one context and its publishers.
        mItemContext = ItemContext()

        // 绑定生命周期
        val autoDispose = mLifecycleOwner.lifecycle()
            .subscribe(
                {
                    // Only RESUME, PAUSE and DESTROY are acted on. RESUME is forwarded as
                    // PAGE_RESUME and PAUSE as PAGE_STOP; all other events are ignored.
                    if (it != null) {
                        when (it) {
                            FragmentEvent.RESUME -> {
                                mItemContext?.mPageLifecyclePublisher?.onNext(PagerItemPlayStatus.PAGE_RESUME)
                            }

                            FragmentEvent.PAUSE -> {
                                mItemContext?.mPageLifecyclePublisher?.onNext(PagerItemPlayStatus.PAGE_STOP)
                            }

                            FragmentEvent.DESTROY -> {
                                // 释放播放器
                                binderMap.onEach {
                                    it.value.onUnbind()
                                }
                                mCarouselLayout.removeAllViews()
                            }

                            else -> {

                            }
                        }
                    }
                },
                {
                })
        // Collected so that unBind() stops the lifecycle observation.
        addToAutoDisposes(autoDispose)

        // 绑定走马楼
        mItemContext?.let {
            it.mCarouselLayout = mCarouselLayout
        }
        mCarouselLayout.setData(mPhotos)
        // Binds every slot relative to the layout's current item after the data has been handed to
        // the layout.
        bindLayouts(mCarouselLayout, mPhotos, mCarouselLayout.currentItem)

        // 绑定监听
        bindPublishers()
        // Publishes the initial selection only after the play-next subscription exists.
        mItemContext?.let { it.mSelectedPositionPublisher?.onNext(mCarouselLayout.currentItem) }

        // On each selection the listeners are told first, then only the edge slots are rebound.
        // The new position is published last.
        mCarouselLayout.setOnPageSelectListener(object : CarouselLayout.OnPageSelectListener {
            override fun onPageSelected(position: Int, isForward: Boolean, isAuto: Boolean?) {
                mOnItemScrollListener?.onItemScroll(isForward, position, isAuto)
                mOnPageChangedListener?.onPageChanged(position, isForward, isAuto)
                mCarouselLayout.viewPositionMap.onEach {
                    val type = it.value.toInt()
                    when (type) {
                        // Type 0 is the slot two places before the current item. It needs a new
                        // feed only when moving backward. Example: size 5, current 0, bindPosition
                        // -2, wrapped to 3.
                        0 -> {
                            if (!isForward) {
                                var newPosition =
                                    getRealPosition(mCarouselLayout.currentItem, type, mPhotos.size)
                                // The old binder is unbound first, and the new binder reuses the
                                // same container. Unlike bindView, the layout is not inflated
                                // again here.
                                binderMap[it.key as ViewGroup]?.onUnbind()
                                //重新bind数据
                                val binder: CarouselItemBinder = CarouselItemBinder(
                                    mPhotos[newPosition],
                                    mItemContext!!,
                                    newPosition,
                                    (it.key as View),
                                    mOnItemClickListener,
                                    mBottomTextFormatCallback?.onFormat(
                                        mPhotos[newPosition]
                                    ),
                                    mOnVideoFinishListener
                                )
                                binder.onBind()
                                binderMap[it.key as ViewGroup] = binder
                            }
                        }

                        // Type 4 is the slot two places after the current item. It needs a new
                        // feed only when moving forward. Example: size 5, current 4, bindPosition
                        // 6, wrapped to 1.
                        4 -> {
                            if (isForward) {
                                var newPosition =
                                    getRealPosition(mCarouselLayout.currentItem, type, mPhotos.size)
                                binderMap[it.key as ViewGroup]?.onUnbind()
                                //重新bind数据
                                val binder: CarouselItemBinder = CarouselItemBinder(
                                    mPhotos[newPosition],
                                    mItemContext!!,
                                    newPosition,
                                    (it.key as View),
                                    mOnItemClickListener,
                                    mBottomTextFormatCallback?.onFormat(
                                        mPhotos[newPosition]
                                    ),
                                    mOnVideoFinishListener
                                )
                                binder.onBind()
                                binderMap[it.key as ViewGroup] = binder
                            }
                        }
                        else -> {

                        }
                    }
                }
                // Published after the rebinding, so subscribers see the new position once the edge
                // slots already hold their new feeds.
                mItemContext?.let { it.mSelectedPositionPublisher?.onNext(position) }
            }

        })
    }

    /**
     * 解绑
     */
    fun unBind() {
        // The release signal goes out before the subscriptions are disposed. unBind() does not
        // reset mItemContext or binderMap.
        release()
        mAutoDisposables.dispose()
        mAutoDisposables = CompositeDisposable()
    }

    /**
     * 走马楼item滑动回调
     */
    fun setOnPageChangedListener(listener: OnPageChangedListener?) {
        mOnPageChangedListener = listener
    }

    /**
     * 绑定单个视频播放结束回调
     */
    fun setOnVideoFinishListener(listener: OnVideoFinishListener?) {
        mOnVideoFinishListener = listener
    }

    /**
     * item底部时长等文案格式化
     */
    fun setBottomTextFormatCallback(callback: BottomTextFormatCallback?) {
        mBottomTextFormatCallback = callback
    }

    /**
     * 获取当前播放的data
     */
    fun getCurrentPlayData(): BaseFeed? {
        // Guards only the upper bound; any index below the list size is used as-is.
        if (mCarouselLayout.currentItem < mPhotos.size) {
            return mPhotos[mCarouselLayout.currentItem]
        }
        return null
    }

    /**
     * 获取当前播放的状态 play/stop
     */
    fun getPlayState(): MutableLiveData<Int> {
        // Throws NullPointerException if bind() has not created the context.
        return mItemContext?.mPlayState!!
    }

    /**
     * 绑定布局
     */
    private fun bindLayouts(
        carouselLayout: CarouselLayout,
        photos: List<BaseFeed>,
        currentItem: Int
    ) {
        // Every slot gets freshly inflated content and a new binder for the feed at its wrapped
        // offset.
        carouselLayout.viewPositionMap.onEach {
            val position = getRealPosition(currentItem, it.value, photos.size)
            binderMap[it.key as ViewGroup] =
                bindView(photos[position], it.key as ViewGroup, position)

        }

    }

    /**
     * Maps a slot type to a list index and wraps at most once. Types 0 and 1 add size when the
     * index goes negative; types 3 and 4 subtract size when it passes the end. Example: size 3,
     * current 2, type 4 gives 4, which wraps to 1.
     */
    private fun getRealPosition(currentItem: Int, type: Int, size: Int): Int {
        if (type == 2) {
            return currentItem
        }
        val bindPosition = getBindPosition(currentItem, type)
        if (getDirection(type)) {
            return if (bindPosition >= 0) bindPosition else bindPosition + size
        }
        return if (bindPosition < size) bindPosition else bindPosition - size
    }

    /**
     * 绑定CarouselItemBinder类
     */
    private fun bindView(data: BaseFeed, container: ViewGroup, position: Int): CarouselItemBinder {
        // Clears any old children so that the inflate below does not stack a second item layout in
        // the container.
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        // attachToRoot is true, so the inflated item is added directly into the container that the
        // binder then receives.
        KwaiLayoutInflater.inflate(container.context, R.layout.carousel_item, container, true)
        val binder: CarouselItemBinder = CarouselItemBinder(
            data,
            mItemContext!!,
            position,
            container,
            mOnItemClickListener,
            mBottomTextFormatCallback?.onFormat(data),
            mOnVideoFinishListener
        )
        binder.onBind()
        return binder
    }

    /**
     * When a binder requests the next item with true, the layout advances through autoPlayItem().
     * A false value is ignored, and errors are swallowed.
     */
    private fun bindPublishers() {
        // 播放下一个
        val autoDispose = mItemContext?.mPlayNextPublisher?.subscribe(
            {
                if (it) {
                    mCarouselLayout.autoPlayItem()
                }
            },
            {
                it.toString()
            })
        addToAutoDisposes(autoDispose)
    }

    private fun release() {
        mItemContext?.let { it.mReleasePlayerPublisher?.onNext(true) }
    }

    /**
     * Slot types 0 to 4 stand for offsets -2 to +2 around the current item. Any other type yields
     * -1.
     */
    private fun getBindPosition(currentItem: Int, type: Int): Int {
        when (type) {
            0 -> return currentItem - 2
            1 -> return currentItem - 1
            2 -> return currentItem
            3 -> return currentItem + 1
            4 -> return currentItem + 2
            else -> {
                return -1
            }
        }
    }

    /**
     * True for slots before the current item. Only those slots can produce a negative index; the
     * others can only run past the end.
     */
    private fun getDirection(type: Int): Boolean {
        return type == 0 || type == 1
    }

    /**
     * A subscription can be null when mItemContext was missing, so null is skipped.
     */
    private fun addToAutoDisposes(autoDispose: Disposable?) {
        if (autoDispose != null) {
            mAutoDisposables.add(autoDispose!!)
        }
    }
}
