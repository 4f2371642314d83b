/*
 * Logs show and click events for rows of a recycler fragment's list. The url, element and content
 * packages and the show type come from four open get-methods that subclasses override. Shows that
 * arrive while the page is unselected wait in a queue and go out when the lifecycle stream reports
 * selection again. For each data item, a show is logged only once per model type. The adapter is
 * read once in the constructor, which also starts the lifecycle subscription.
 */
package com.velbeno.music.logger

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.log.Logger
import com.velbeno.gifshow.recycler.LifecycleEvent
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 对每个item 所有可能展示的相同类型的日志进行打点
 *
 * 注意 一旦调用了 BaseFragmentLogger 需要每次使用到 mAdapter.setItems/addItems 等方法时
 * 更正后的position 需要与 原始列表项的position 对应
 */
open class BaseFragmentLogger<T>(val mFragment: RecyclerFragmentInterface<T, out Fragment>) {
    companion object {
        /**
         * Show type used when a model has no type, and returned by the default getShowType.
         */
        private const val DEFAULT_SHOW_EVENT_TYPE = 3
    }
    private val mAdapter: RecyclerAdapter<T>
    private var mPageSelected = true
    private var mDisposable: Disposable? = null
    /**
     * Maps each item to the models already shown for it; keys match by the item's equals and
     * hashCode.
     */
    private val mLoggerMap = androidx.collection.ArrayMap<T, ArrayList<LoggerModel>>()
    /**
     * Models that arrived while the page was unselected; their packages are built only when the
     * queue is flushed.
     */
    private val mPreLoadLoggerList = ArrayList<LoggerModel>()

    init {
        mAdapter = mFragment.originAdapter
        bindLifecycle()
    }

    /**
     * 点击内容的打点，不需要使用 fragment 生命周期来
     */
    fun clickLogger(loggerModel: LoggerModel) {
        // Clicks skip the page check and the once-per-type rule, and are logged at once.
        handleLoggerModel(loggerModel)
        val loggerPackage = constructLoggerPackage(loggerModel)
        click(loggerPackage)
    }

    fun showLogger(loggerModel: LoggerModel) {
        handleLoggerModel(loggerModel)
        showLoggerInternal(loggerModel)
    }

    private fun handleLoggerModel(loggerModel: LoggerModel) {
        val realType = mAdapter.getItemViewType(loggerModel.mPosition)
        //根据type 的情况，来获取realType，有可能需要与真实类型type 一致
        if (loggerModel.mType != null) {
            val type = loggerModel.mType
            // A model whose type differs from the row's real type returns early and keeps its old
            // mTypeIndex; the caller still logs it.
            if (type == null || realType != type) {
                return
            }
        }
        // Models without a type get the index of the row's real type.
        loggerModel.mTypeIndex = getViewTypeIndex(loggerModel.mPosition, realType)
    }

    private fun constructLoggerPackage(loggerModel: LoggerModel): LoggerPackage {
        var urlPackage: ClientEvent.UrlPackage? = null
        var contentPackage: ClientContent.ContentPackage? = null
        var elementPackage: ClientEvent.ElementPackage? = null
        var showType = DEFAULT_SHOW_EVENT_TYPE

        // A model without a type skips the hooks: all packages are null and the show type is 3.
        val type = loggerModel.mType ?: return LoggerPackage(urlPackage, elementPackage, contentPackage, showType)
        val typeIndex = loggerModel.mTypeIndex
        val position = loggerModel.mPosition
        val extraData = loggerModel.mExtraData

        // Hooks run in this order: url, show type, element, content.
        urlPackage = getUrlPackage(position, type, typeIndex, extraData)

        showType = getShowType(position, type, typeIndex, extraData)

        elementPackage = getElementPackage(position, type, typeIndex, extraData)

        contentPackage = getContentPackage(position, type, typeIndex, extraData)

        return LoggerPackage(urlPackage, elementPackage, contentPackage, showType)
    }

    /**
     * 根据viewType 获取每个类型分别对应的类定位
     * 即该 item 之前连续相同 viewType 的 item 个数
     *
     * 如果 position < 0 或 viewType 为空 直接返回null 不统计进去
     *
     */
    private fun getViewTypeIndex(position: Int, viewType: Int?): Int? {
        if (position < 0 || viewType == null) {
            return null
        }
        var index = 0
        // Counts rows of the same type directly above, stopping at the first other type. Types
        // A,B,B,B at position 3 give 2, and position 0 gives 0.
        for (i in position - 1 downTo 0) {
            val curViewType = mAdapter.getItemViewType(i)
            if (curViewType == viewType) {
                index++
            } else {
                break
            }
        }
        return index
    }

    private fun show(logger: LoggerPackage) {
        Logger.logShowEvent(logger.mUrlPackage, logger.mShowType, logger.mElementPackage, logger.mContentPackage)
    }


    private fun click(logger: LoggerPackage) {
        Logger.logClickEvent(logger.mUrlPackage, "", 1, logger.mElementPackage, logger.mContentPackage)
    }

    /**
     * 展示日志 默认不传值 默认使用的expose 类型，曝光个数为多个，可设置
     */
    private fun showLoggerInternal(loggerModel: LoggerModel) {
        //在fragment 没有可见的情况下，先预加载日志
        if (!mPageSelected) {
            // The package is not built until the flush, so it uses the adapter as it is then.
            mPreLoadLoggerList.add(loggerModel)
            return
        }
        val loggerPackage = constructLoggerPackage(loggerModel)
        if (loggerPackage.isEmpty()) {
            return
        }

        val item = mAdapter.getItem(loggerModel.mPosition)
        //不是数据类型，直接打点展示
        if (item == null) {
            // Rows without a data item are logged every time and nothing is recorded.
            show(loggerPackage)
            return
        }

        //map 中没有对应的value时候 则打点后存入
        if (mLoggerMap[item] == null) {
            show(loggerPackage)
            // The first show for this item starts its list of shown models.
            mLoggerMap.put(item, arrayListOf(loggerModel))
            return
        }

        var hasSameType = false
        //已存在，后续只有相同类型的日志没有存过才需要打点
        mLoggerMap[item]?.let { list ->
            for (model in list) {
                // Types compare with ==, so two typeless models count as the same type.
                if (loggerModel.mType == model.mType) {
                    hasSameType = true
                    break
                }
            }
            if (!hasSameType) {
                show(loggerPackage)
                list.add(loggerModel)
            }
        }

    }

    //添加，移除 fragment 的生命周期监听
    private fun bindLifecycle() {
        // Takes the selection state at bind time; each rebind reads it again.
        mPageSelected = mFragment.isCurrentFragment
        mDisposable = mFragment.recyclerLifecycle().subscribe(object : Consumer<LifecycleEvent> {
            override fun accept(event: LifecycleEvent) {
                when (event.mEvent) {
                    1 -> {
                        // Subscribes again only if the previous subscription was disposed.
                        if (mDisposable != null && mDisposable?.isDisposed() == true) {
                            bindLifecycle()
                        }
                    }
                    2 -> {
                        // Later shows are queued.
                        mPageSelected = false
                    }
                    3 -> {
                        mPageSelected = true
                        // Flushes the queue built up while the page was unselected.
                        showPreLoadLogger()
                    }
                    5 -> {
                        if (mDisposable != null) {
                            // Stops lifecycle events; the selection state stays as it was.
                            mDisposable?.dispose()
                        }
                    }
                }
            }
        }, object : Consumer<Throwable> {
            // Stream errors are ignored.
            override fun accept(t: Throwable) {
            }
        })
    }

    private fun showPreLoadLogger() {
        if (mPreLoadLoggerList.isEmpty()) {
            return
        }
        for (loggerModel in mPreLoadLoggerList) {
            val loggerPackage = constructLoggerPackage(loggerModel)
            // Unlike showLoggerInternal, queued models skip the once-per-type check: each
            // non-empty package is logged, then recorded under its item.
            if (!loggerPackage.isNotEmpty()) {
                continue
            }
            show(loggerPackage)

            // Without a data item, the show is logged but not recorded.
            val item = mAdapter.getItem(loggerModel.mPosition) ?: continue
            //map 中没有对应的value时候 则打点后存入
            if (mLoggerMap[item] == null) {
                mLoggerMap.put(item, arrayListOf(loggerModel))
                continue
            }
            mLoggerMap[item]?.add(loggerModel)
        }
        // Cleared only after the whole queue has been logged.
        mPreLoadLoggerList.clear()
    }

    /**
     * 统计urlpackage
     */
    open fun getUrlPackage(position: Int, type: Int, typeIndex: Int?, extraData: Bundle): ClientEvent.UrlPackage? {
        // Returns null unless overridden; the content and element hooks do the same.
        return null
    }

    /**
     * 统计contentpackage
     */
    open fun getContentPackage(position: Int, type: Int, typeIndex: Int?, extraData: Bundle): ClientContent.ContentPackage? {
        return null
    }

    /**
     * 统计ElementPackage
     */
    open fun getElementPackage(position: Int, type: Int, typeIndex: Int?, extraData: Bundle): ClientEvent.ElementPackage? {
        return null
    }

    /**
     * 统计ShowType，默认展示多个曝光  后续可以根据业务需求重写
     */
    open fun getShowType(position: Int, type: Int, typeIndex: Int?, extraData: Bundle): Int {
        return DEFAULT_SHOW_EVENT_TYPE
    }
}
