/*
 * Backs an album picker screen: it fills the repository's media cache, cuts that cache into pages
 * for three tabs (all, video, image) and publishes them through LiveData, and hands selection
 * handling to a delegated controller. Loading starts in startLoadPaginatedData or
 * reloadPaginatedData, which subscribe to the repository's cache preload. Each preload emission
 * sets the has-more flags back to true and pulls again any tab that earlier got a short page. All
 * three tab loaders share the pagination state (has-more, first-load and auto-load flags, leftover
 * lists, finishLoad), so resetPagination must clear it before a fresh load. Selection checks, the
 * permission request, the next-step action and result delivery all read their settings from
 * albumOptionHolder.
 */
package com.velbeno.gifshow.album.vm

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.trello.rxlifecycle3.components.support.RxFragment
import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.impl.AlbumSdkInner
import com.velbeno.gifshow.album.preview.AlbumUtils
import com.velbeno.gifshow.album.preview.MediaPreviewInfo
import com.velbeno.gifshow.album.repo.QMediaRepoFactory
import com.velbeno.gifshow.album.repo.QMediaRepository
import com.velbeno.gifshow.album.repo.getPhotoByPath
import com.velbeno.gifshow.album.selected.interact.AlbumSelectControllerImpl
import com.velbeno.gifshow.album.selected.interact.InternalAlbumSelectController
import com.velbeno.gifshow.album.selected.interact.ShareViewInfo
import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.album.util.AlbumLogger
import com.velbeno.gifshow.album.util.CommonUtil
import com.velbeno.gifshow.album.vm.viewdata.AlbumOptionHolder
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData
import com.velbeno.gifshow.album.vm.viewdata.isVideoType
import com.velbeno.gifshow.base.livedata.ListHolder
import com.velbeno.gifshow.base.repository.StatefulData
import com.velbeno.gifshow.models.EmptyQMedia
import com.velbeno.gifshow.models.QAlbum
import com.velbeno.gifshow.models.QMedia
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.Log

import com.google.gson.JsonObject as DeeplinkResponse
import lib.permission.model.Permission
import lib.util.common.app.permission.PermissionUtils
import app.album.util.CrashReporter
import g.u.s.a.j.toast.ToastHelper

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject

import java.io.Serializable

private const val TAG = "AlbumAssetViewModel"

/**
 * The tab loaders post these two strings as failure messages: the first once a tab has no more
 * pages, the second when a page came up short while the cache is still loading.
 */
const val ERR_MSG_NO_MORE_DATA = "NO_MORE_DATA"
const val ERR_MSG_REPO_NOT_READY = "REPO_NOT_READY"

/**
 * Every InternalAlbumSelectController call, such as addSelectItem, removeSelectItem,
 * toggleSelectItem and getSelectedMedias, is forwarded to selectControllerDelegate. By default
 * that delegate is built from the same albumOptionHolder, so selection limits and paging read the
 * same options.
 */
class AlbumAssetViewModel(
  var albumOptionHolder: AlbumOptionHolder,
  private val selectControllerDelegate: AlbumSelectControllerImpl = AlbumSelectControllerImpl(albumOptionHolder)
) :
  ViewModel(),
  InternalAlbumSelectController by selectControllerDelegate {

  /**
   * Holds the pending permission request. requestPermission starts a new request only while this
   * is null, and both result callbacks set it back to null.
   */
  private var mPermissionDisposable: Disposable? = null

  /**
   * Built once from the app context and the limit option. Its cache (allCacheList) is the source
   * of every list this view model pages or indexes.
   */
  internal val repo: QMediaRepository = QMediaRepoFactory.createRepo(AlbumSdkInner.getAppContext(), albumOptionHolder.limitOption)

  //region 资源数据
  //当前相册
  val currentAlbum: MutableLiveData<QAlbum> by lazy { MutableLiveData<QAlbum>() }
  val currentTabType: MutableLiveData<Int> = MutableLiveData<Int>()

  var previewPosPublisher: PublishSubject<Int> = PublishSubject.create<Int>()
  var previewBackPosPublisher: PublishSubject<ShareViewInfo> = PublishSubject.create<ShareViewInfo>()
  //endregion

  //region 分页数据
  //满一屏需要分页
  private val columnCount = albumOptionHolder.uiOption.listColumnCount

  private val itemSize = AlbumUtils.getItemSize(albumOptionHolder.uiOption.listColumnCount).mItemSize
  /**
   * Enough rows to fill the screen's long axis plus two extra rows, times the column count. For
   * example, a long axis of 2000 and an item size of 400 with 4 columns gives (5 + 2) * 4 = 28.
   */
  val DEFAULT_PAGE_SIZE = (CommonUtil.getScreenLongAxis() / itemSize + 2) * columnCount

  /**
   * Usually DEFAULT_PAGE_SIZE. refreshPagiatedData raises it for one reload, and
   * innerLoadMediaToCache sets it back after the tabs have been paged on reload.
   */
  var pageSize = DEFAULT_PAGE_SIZE

  private var allHasMorePage = true
  private var videoHasMorePage = true
  private var imageHasMorePage = true

  private var firstLoadAll = true
  private var firstLoadVideo = true
  private var firstLoadImage = true

  /**
   * The Pair's first value is true only for a tab's first successful page after a reset. The
   * second value holds that page's items.
   */
  val paginatedAllList: LiveData<StatefulData<Pair<Boolean, List<QMedia>>>> = MutableLiveData<StatefulData<Pair<Boolean, List<QMedia>>>>()
  val paginatedVideoList: LiveData<StatefulData<Pair<Boolean, List<QMedia>>>> = MutableLiveData<StatefulData<Pair<Boolean, List<QMedia>>>>()
  val paginatedImageList: LiveData<StatefulData<Pair<Boolean, List<QMedia>>>> = MutableLiveData<StatefulData<Pair<Boolean, List<QMedia>>>>()

  //加载中，不足一页，需要切换tab再缓存时，需要填满页码
  private val remainNotFullPageAllList: MutableList<QMedia> = mutableListOf()
  /**
   * Each list holds a short page fetched while the cache was still loading. The next full or final
   * page for that tab is prepended with it, so those items are not lost.
   */
  private val remainNotFullPageVideoList: MutableList<QMedia> = mutableListOf()
  private val remainNotFullPageImageList: MutableList<QMedia> = mutableListOf()
  private var needAutoLoadAllNextPage = false //当前加载不足一页，指数判断是否加载完成，静默加载一页
  private var needAutoLoadVideoNextPage = false //当前加载不足一页，指数判断是否加载完成，静默加载一页
  private var needAutoLoadImageNextPage = false //当前加载不足一页，指数判断是否加载完成，静默加载一页
  private var loadingDisposable: Disposable? = null
  /**
   * Once true, a short page is treated as the last page instead of a reason to wait for more data.
   */
  private var finishLoad = false //数据是否加载完毕
  //endregion

  val permissionLiveData: LiveData<Boolean> = MutableLiveData<Boolean>()

  /**
   * Resets pagination and reloads the cache with a page size covering all currently cached media.
   */
  private fun refreshPagiatedData() {
    // Clears the flags and leftover lists first, so the reload does not append to stale pages.
    resetPagination()
    // The page size must cover everything already cached, so the first page after a reload brings
    // back what was shown. For example, 150 cached items with a default of 28 gives a page size of
    // 150.
    this.pageSize = Math.max(this.getAllMedias().size, DEFAULT_PAGE_SIZE)
    innerLoadMediaToCache(true)
  }

  /**
   * Reloads pagination when the repository's first or last item no longer matches the cache.
   */
  fun checkAndReload(needCheck: Boolean) {
    if (needCheck) {
      // Reads the repository afresh and compares the result with the cache on the main thread.
      repo.loadMediaList(albumOptionHolder.loadType, 1)
        .observeOn(AlbumSdkInner.getSchedulers().main())
        .subscribe({ holder: ListHolder<QMedia> ->
          if (holder.list.size == 0) {
            return@subscribe
          }
          val allMedias = getAllMedias()
          val sameFirst = allMedias.isNotEmpty() && holder.list[0].isSameResource(allMedias[0])
          // Compares the last fetched item with the cached item at the same index. If more items
          // were fetched than are cached, this counts as a mismatch and forces a reload.
          val sameLast = if (holder.list.size <= allMedias.size)
            holder.list[holder.list.size - 1].isSameResource(allMedias[holder.list.size - 1]) else false
          if (!sameFirst || !sameLast) {
            refreshPagiatedData()
          }
        }, CrashReporter::reportException)
    } else {
      refreshPagiatedData()
    }
  }

  //处于加载过程中
  private fun isLoading(): Boolean {
    // Loading ends when innerLoadMediaToCache sees loadFinish or an error, because disposeLoading
    // then disposes this and sets it to null.
    return (loadingDisposable != null) && (!loadingDisposable!!.isDisposed())
  }

  private fun innerLoadMediaToCache(reload: Boolean = false): Disposable {
    // The Observable emits a loadFinish flag for each chunk the repository caches, and the tab
    // loaders page from that growing cache.
    return repo.preloadMediaListToCache(albumOptionHolder.loadType, pageSize)
      .doOnNext { loadFinish ->

        allHasMorePage = true
        videoHasMorePage = true
        imageHasMorePage = true
        Log.d(TAG, "on data received, currentThread=" + Thread.currentThread().name + ", needAutoLoadAllNextPage=" + needAutoLoadAllNextPage + ", needAutoLoadVideoNextPage=" + needAutoLoadVideoNextPage
          + ", needAutoLoadImageNextPage=" + needAutoLoadImageNextPage);

        // On a reload this runs on every emission: all three tabs are paged, and only then is
        // pageSize set back to the default. The enlarged size therefore applies to the first pass
        // only.
        if (reload) {
          loadNextPageMediaListForAllTabs()
          pageSize = DEFAULT_PAGE_SIZE
        }
        // Retries any tab whose last page came up short, now that more media is cached.
        autoLoadNextPageIfNeed()
        if (loadFinish) {
          Log.d(TAG, "LoadMediaToCache, loadFinish")
          finishLoad = true
          disposeLoading()
          // Runs the retry again after finishLoad is set, so a short page is taken as final and
          // its leftover items are posted instead of waiting.
          autoLoadNextPageIfNeed()
          val itemSize = AlbumUtils.getItemSize(albumOptionHolder.uiOption.listColumnCount)
          AlbumLogger.logVideoThumbnailCacheInfo(getAllMedias(), itemSize.mItemSize, itemSize.mItemSize, true)
        }
      }
      .subscribe(Functions.emptyConsumer(), Consumer { e ->
        CrashReporter.reportException(e)
        // After an error, isLoading returns false, so a later start or reload can subscribe again.
        disposeLoading()
      })
  }

  /**
   * Each flag is set only when a tab's page came up short before loading finished. The flag is
   * cleared when that tab gets a full page or loading is finished.
   */
  private fun autoLoadNextPageIfNeed() {
    if (needAutoLoadAllNextPage) {
      Log.d(TAG, "needAutoLoadAllNextPage, load again")
      loadNextPageMediaList(2) // all
    }
    if (needAutoLoadVideoNextPage) {
      Log.d(TAG, "needAutoLoadVideoNextPage, load again")
      loadNextPageMediaList(0) // video
    }
    if (needAutoLoadImageNextPage) {
      Log.d(TAG, "needAutoLoadImageNextPage, load again")
      loadNextPageMediaList(1) // image
    }
  }

  private fun disposeLoading() {
    Log.i(TAG, "disposeLoading() called")
    val disposable = loadingDisposable
    if ((disposable != null) && (!disposable.isDisposed())) {
      disposable.dispose()
    }
    loadingDisposable = null
  }

  /**
   * Returns null for an index outside the filtered list; an empty list yields null for every
   * index.
   */
  private fun getQMedia(@AlbumConstants.AlbumMediaType mediaType: Int, index: Int): QMedia? {
    val qMediaList = getQMediaList(mediaType)
    // For an empty list the range 0..-1 is empty, so nothing is fetched.
    return qMediaList?.takeIf { index in 0..qMediaList.size - 1 }?.get(index)
  }

  /**
   * 完全清除
   */
  fun clearSelf() {
    // Clears this view model's paging state and rewinds the repository cursors, so the next page
    // request starts from the first cached item.
    resetPagination()
    repo.resetCursors()
  }

  /**
   * Returns the error text for a single video that is too short or too long, and logs its duration
   * first. It returns null for any other status, or when no item is at the index.
   */
  fun checkSelectable(@AlbumConstants.AlbumMediaType mediaType: Int, index: Int): String? {
    val qMedia = getQMedia(mediaType, index) ?: return null
    val selectable = selectControllerDelegate.canNotSelect(qMedia)
    if (selectable == SelectItemStatus.SELECT_VIDEO_SINGLE_VIDEO_TO_SHORT) {
      returnDuration(false, qMedia.duration)
      return albumOptionHolder.albumErrorInfo?.mNotReachSingleVideoMinDurationStr
    } else if (selectable == SelectItemStatus.SELECT_VIDEO_SINGLE_VIDEO_TO_LONG) {
      returnDuration(false, qMedia.duration)
      return albumOptionHolder.albumErrorInfo?.mSingleVideoReachMaxDurationStr
    }
    return null
  }

  fun checkValid(@AlbumConstants.AlbumMediaType mediaType: Int, index: Int): Int {
    val qMedia = getQMedia(mediaType, index)
    // An index with no item counts as valid instead of failing.
    return qMedia?.let { selectControllerDelegate.canNotSelect(qMedia) } ?:
    SelectItemStatus.SELECT_VIDEO_NO_ERROR
  }

  /**
   * Removes selected items whose files no longer exist, then reports whether the selection count is unchanged.
   */
  fun ifAnyFileNotFoundShowToast(
    rxFragment: RxFragment,
    selectedList: List<ISelectableData>,
    preSelectedDataCount: Int,
    callback: (Boolean) -> Unit
  ) {
    Log.d(TAG, "ifAnyFileNotFoundShowToast: " + selectedList.size)
    // Only real QMedia items are checked; EmptyQMedia placeholders and other ISelectableData are
    // skipped. The subscription ends with the fragment's lifecycle.
    repo.getAbsentFileNameList(selectedList.filterIsInstance<QMedia>().filter { it !is EmptyQMedia }).compose(rxFragment.bindToLifecycle())
      .subscribe({ absentFileNameList ->
        if (!CollectionUtils.isEmpty(absentFileNameList)) {
          selectedList.forEach { item ->
            if (absentFileNameList.contains(item.path)) {
              // Matches by path, so each selected item whose file is gone is removed.
              removeSelectItem(item)
            }
          }
        }
        // Reports true when the selection count still equals preSelectedDataCount. For example, 3
        // before with one file missing leaves 2, so the result is false.
        callback((getSelectedMedias()?.size ?: 0) == preSelectedDataCount)
      }, {
        // On error nothing is removed, and the callback still gets the count comparison.
        callback((getSelectedMedias()?.size ?: 0) == preSelectedDataCount)
        Log.e(TAG, "ifAnyFileNotFoundShowToast: ", it)
      })
  }

  fun getQMediaList(@AlbumConstants.AlbumMediaType mediaType: Int): List<QMedia>? {
    // Filters the whole cache by media type and by the current album's path each time it is
    // called. It never returns null, although the return type allows it.
    return getAllMedias()
      .filter { MediaListHelper.isTypeMatched(it, mediaType) }
      .filter { MediaListHelper.isDirMatched(it, currentAlbum.value?.path) }
  }

  /**
   * Returns true only if access is already granted. Otherwise it starts at most one asynchronous
   * request, returns false, and later posts the outcome to permissionLiveData.
   */
  fun requestPermission(activity: Activity?): Boolean {
    if (activity == null) {
      Log.i(TAG, "checkPermission: activity is null")
      return false
    }
    if (hasPermission(activity)) {
      return true
    }
    if (mPermissionDisposable != null) {
      Log.d(TAG, "checkPermission: mPermissionDisposable not null")
      return false
    }
    Log.d(TAG, "checkPermission: ")
    mPermissionDisposable = PermissionUtils.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
      .observeOn(AlbumSdkInner.getSchedulers().main())
      .subscribe(
        { permission: Permission ->
          Log.i(TAG, "Permission granted is " + permission.granted)
          mPermissionDisposable = null
          (permissionLiveData as MutableLiveData<Boolean>).value = permission.granted
        },
        { throwable: Throwable? ->
          mPermissionDisposable = null
          // The disposable is cleared first, so a later call may retry after the error is reported.
          throwable?.let { CrashReporter.reportException(it) }
        }
      )
    return false
  }

  /**
   * 从预览界选中后，同步上级一些信息
   */
  fun updateFromPreview(mediaPreviewInfos: ArrayList<MediaPreviewInfo>?) {
    // A null list means nothing came back from preview, so the selection is left as it is.
    if (mediaPreviewInfos == null) {
      return
    }
    for (i in mediaPreviewInfos.indices) {
      val info = mediaPreviewInfos[i]
      // In single-select mode the item is removed and added back only if selectIndex is
      // non-negative, so it ends up selected exactly when preview had it selected.
      if (!albumOptionHolder.fragmentOption.enableMultiSelect) {
        removeSelectItem(info.media)
        if (info.selectIndex >= 0) {
          addSelectItem(info.media)
        }
      } else {
        if (info.selectIndex >= 0) {
          // In multi-select mode, a selected item goes into the slot findFirstEmptyItem returns,
          // if any. Items with a negative selectIndex are left alone here.
          val pair = findFirstEmptyItem(-1)
          if (pair != null) {
            changeSelectItem(info.media, pair.first)
          }
        }
      }
    }
  }

  fun matchMediaType(media: QMedia): Boolean {
    //混合类型，不做限制
    if (albumOptionHolder.limitOption.mixTypeSupported) {
      return true
    }
    //第一次选择
    if ((getSelectedMedias()?.size ?: 0) == 0) {
      return true
    }
    // Without mixed types, the candidate must be of the same video-or-not kind as the first
    // selected item. If that first item is null, the left side is false, so only non-video media
    // pass.
    return (getSelectedMedias()?.get(0)?.let { it.isVideoType() } ?: false) == media.isVideo()
  }

  /**
   * Toggles the selection of the photo at the given path.
   */
  fun addPhotoToListIfNeed(path: String?) {
    // A null path does nothing.
    path?.let {
      val target = getPhotoByPath(path)
      toggleSelectItem(target)
      Log.d(TAG, "addPhotoToListIfNeed path = $path")
    }
  }

  fun getAllMedias(): List<QMedia> {
    return repo.allCacheList
  }

  /**
   * Returns the selected data to the calling activity and finishes it.
   */
  private fun onSelectedDataAsResult(list: List<ISelectableData>, activity: Activity?) {
    if (activity == null) {
      return
    }
    val intent = Intent()
    // The list is cast to Serializable for the extra named album_data_list.
    intent.putExtra("album_data_list", list as Serializable)
    activity.setResult(Activity.RESULT_OK, intent)
    activity.finish()
  }

  fun clickNextStep(fragment: Fragment) {
    // A missing selection counts as an empty list.
    val selectedList = getSelectedMedias() ?: ArrayList<ISelectableData>()
    // EmptyQMedia placeholders do not count when deciding whether anything is selected, but the
    // full list, placeholders included, is passed on below.
    val valList = selectedList.filter { it !is EmptyQMedia }
    val name = if (valList.isEmpty()) "unabled" else "abled"
    AlbumLogger.clickNextButtonLog(name)
    if (valList.isEmpty()) {
      val noSelectTip = albumOptionHolder.uiOption.nextStepButtonEmptyToast
      // Shows the configured empty-selection toast, or the default string when none is set, and
      // then stops.
      ToastHelper.show(noSelectTip
        ?: CommonUtil.string(R.string.album_no_selected_tip))
      return
    }
    if (albumOptionHolder.activityOption.returnData) {
      // When returnData is set, the listener handles the result if one exists. Otherwise this view
      // model sets the activity result and finishes the activity.
      if (albumOptionHolder.listener != null) {
        albumOptionHolder.listener?.onSelectedDataAsResult(selectedList, fragment.activity)
      } else {
        onSelectedDataAsResult(selectedList, fragment.activity)
      }
    } else {
      val container = albumOptionHolder.activityOption.activityId
      // The second argument is true when no video is selected. The container id is passed only
      // while the fragment is added; otherwise an empty string is passed.
      albumOptionHolder.listener?.onClickNextStep(selectedList.toMutableList(), !hasSelectedVideo(), albumOptionHolder.fragmentOption.taskId,
        albumOptionHolder.activityOption.tag, container.takeIf { fragment.isAdded } ?: "")
    }
  }

  /**
   * 初始化第一页数据，走缓存，减少查询
   */
  fun startLoadPaginatedData() {
    // A second call while a preload is running does nothing, so two loads cannot share the
    // pagination state.
    if (isLoading()) {
      Log.i(TAG, "startLoadPaginatedData is loading")
      return
    }
    Log.d(com.velbeno.gifshow.album.vm.TAG, "startLoadPaginatedData, load begin")
    resetPagination()
    loadingDisposable = innerLoadMediaToCache()
  }

  /**
   * With useCurrentCache the pages are rebuilt at once from the existing cache, and the cache is
   * treated as complete. Otherwise a new preload starts, but not while one is already running.
   */
  fun reloadPaginatedData(useCurrentCache: Boolean = false) {
    Log.i(TAG, "reloadPaginatedData, useCurrentCache=" + useCurrentCache)
    if (!useCurrentCache && isLoading()) {
      Log.i(TAG, "reloadPaginatedData is loading")
      return
    }
    resetPagination()
    if (useCurrentCache) {
      finishLoad = true
      // Rewinds the cursors so each tab pages again from its first cached item.
      repo.resetCursors()
      loadNextPageMediaListForAllTabs()
    } else {
      loadingDisposable = innerLoadMediaToCache(true)
    }
  }

  /**
   * Does not change pageSize or loadingDisposable, so a running preload keeps going.
   */
  internal fun resetPagination() {
    allHasMorePage = true
    videoHasMorePage = true
    imageHasMorePage = true
    needAutoLoadAllNextPage = false
    needAutoLoadVideoNextPage = false
    needAutoLoadImageNextPage = false
    firstLoadAll = true
    firstLoadVideo = true
    firstLoadImage = true
    finishLoad = false
    remainNotFullPageAllList.clear()
    remainNotFullPageVideoList.clear()
    remainNotFullPageImageList.clear()
  }


  private fun loadNextPageMediaListForAllTabs() {
    loadNextPageMediaList(2) // all
    loadNextPageMediaList(0) // video
    loadNextPageMediaList(1) // image
  }

  /**
   * Any type other than 0, 1 or 2 is ignored.
   */
  fun loadNextPageMediaList(@AlbumConstants.AlbumMediaType type: Int) {
    when (type) {
      2 -> {
        innerLoadNextPageAll()
      }
      1 -> {
        innerLoadNextImagePage()
      }
      0 -> {
        innerLoadNextVideoPage()
      }
    }
  }

  private fun innerLoadNextImagePage() {
    if (!imageHasMorePage) {
      Log.d(TAG, "loadNextPageMediaList no more pages, type=IMAGE")
      (paginatedImageList as MutableLiveData).setValue(StatefulData.failed("NO_MORE_DATA"))
      return
    }
    (paginatedImageList as MutableLiveData).setValue(StatefulData.loading())

    // Takes the next page of image items from the cache, filtered by the current album path.
    val imageList = repo.loadMediaListPaginatedFromCache(1, currentAlbum.value?.path, pageSize).toMutableList()
    //校验长度
    if (imageList.size < pageSize) {
      if (finishLoad) {
        imageHasMorePage = false
        needAutoLoadImageNextPage = false
        if (remainNotFullPageImageList.isNotEmpty()) {
          // The leftovers go in front, so the page keeps its order.
          imageList.addAll(0, remainNotFullPageImageList)
          remainNotFullPageImageList.clear()
        }
      } else {
        Log.d(TAG, "loadNextPageMediaList type=IMAGE, not a full page, will auto load")
        needAutoLoadImageNextPage = true
        paginatedImageList.setValue(StatefulData.failed("REPO_NOT_READY"))
        if (imageList.isNotEmpty()) {
          Log.d(TAG, "loadNextPageMediaList type=IMAGE, not a full page, but has size=" + imageList.size + ", add to remainNotFullPageList")
          remainNotFullPageImageList.addAll(imageList)
        }
        return
      }
    } else {
      needAutoLoadImageNextPage = false
      if (remainNotFullPageImageList.isNotEmpty()) {
        imageList.addAll(0, remainNotFullPageImageList)
        remainNotFullPageImageList.clear()
      }
    }
    // The first page after a reset is posted even if empty, so observers can show an empty tab.
    // Later pages are posted only if they have items.
    if (firstLoadImage) {
      if (remainNotFullPageImageList.isNotEmpty()) {
        paginatedImageList.setValue(StatefulData.success(Pair(true, remainNotFullPageImageList)))
      } else {
        paginatedImageList.setValue(StatefulData.success(Pair(firstLoadImage, imageList)))
      }
      firstLoadImage = false
    } else if (imageList.isNotEmpty()) {
      paginatedImageList.setValue(StatefulData.success(Pair(firstLoadImage, imageList)))
    }
  }

  private fun innerLoadNextPageAll() {
    Log.d(TAG, "loadNextPageMediaList type=ALL")
    if (!allHasMorePage) {
      Log.d(TAG, "loadNextPageMediaList no more pages, type=All")
      (paginatedAllList as MutableLiveData).setValue(StatefulData.failed("NO_MORE_DATA"))
      return
    }
    (paginatedAllList as MutableLiveData).setValue(StatefulData.loading())
    // Same flow as the image loader, for the all-media type; see the notes there on short pages
    // and leftovers.
    val allList = repo.loadMediaListPaginatedFromCache(2, currentAlbum.value?.path, pageSize).toMutableList()
    if (allList.size < pageSize) {
      if (finishLoad) {
        Log.d(TAG, "loadNextPageMediaList type=All, size=" + allList.size + ", not a full page, but cache is loadFinish")
        allHasMorePage = false
        needAutoLoadAllNextPage = false
        if (remainNotFullPageAllList.isNotEmpty()) {
          allList.addAll(0, remainNotFullPageAllList)
          remainNotFullPageAllList.clear()
        }
      } else {
        Log.d(TAG, "loadNextPageMediaList type=All, size=" + allList.size + ", not a full page, will auto load")
        needAutoLoadAllNextPage = true
        paginatedAllList.setValue(StatefulData.failed("REPO_NOT_READY"))
        if (!allList.isEmpty()) {
          Log.d(TAG, "loadNextPageMediaList type=ALL, not a full page, but has size=" + allList.size + ", add to remainNotFullPageList")
          remainNotFullPageAllList.addAll(allList)
        }
        return
      }
    } else {
      needAutoLoadAllNextPage = false
      if (remainNotFullPageAllList.isNotEmpty()) {
        allList.addAll(0, remainNotFullPageAllList)
        remainNotFullPageAllList.clear()
      }
    }
    // The first page is always posted with the flag set to true. Later empty pages are dropped.
    if (firstLoadAll) {
      if (remainNotFullPageAllList.isNotEmpty()) {
        paginatedAllList.setValue(StatefulData.success(Pair(true, remainNotFullPageAllList)))
      } else {
        paginatedAllList.setValue(StatefulData.success(Pair(firstLoadAll, allList)))
      }
      firstLoadAll = false
    } else if (allList.isNotEmpty()) {
      paginatedAllList.setValue(StatefulData.success(Pair(firstLoadAll, allList)))
    }
  }

  private fun innerLoadNextVideoPage() {
    Log.d(TAG, "loadNextPageMediaList type=VIDEO")
    if (!videoHasMorePage) {
      Log.d(TAG, "loadNextPageMediaList no more pages, type=VIDEO")
      (paginatedVideoList as MutableLiveData).setValue(StatefulData.failed("NO_MORE_DATA"))
      return
    }
    (paginatedVideoList as MutableLiveData).setValue(StatefulData.loading())

    // Same flow as the image loader, for the video type. The has-more flag and leftovers here
    // belong only to the video tab.
    val videoList = repo.loadMediaListPaginatedFromCache(0, currentAlbum.value?.path, pageSize).toMutableList()
    //校验长度
    if (videoList.size < pageSize) {
      if (finishLoad) {
        videoHasMorePage = false
        needAutoLoadVideoNextPage = false
        if (remainNotFullPageVideoList.isNotEmpty()) {
          videoList.addAll(0, remainNotFullPageVideoList)
          remainNotFullPageVideoList.clear()
        }
      } else {
        Log.d(TAG, "loadNextPageMediaList type=Video, not a full page, will auto load")
        needAutoLoadVideoNextPage = true
        paginatedVideoList.setValue(StatefulData.failed("REPO_NOT_READY"))
        if (!videoList.isEmpty()) {
          Log.d(TAG, "loadNextPageMediaList type=Video, not a full page, but has size=" + videoList.size + ", add to remainNotFullPageList")
          remainNotFullPageVideoList.addAll(videoList)
        }
        return
      }
    } else {
      needAutoLoadVideoNextPage = false
      if (remainNotFullPageVideoList.isNotEmpty()) {
        videoList.addAll(0, remainNotFullPageVideoList)
        remainNotFullPageVideoList.clear()
      }
    }
    // The first page is always posted with the flag set to true. Later empty pages are dropped.
    if (firstLoadVideo) {
      if (remainNotFullPageVideoList.isNotEmpty()) {
        paginatedVideoList.setValue(StatefulData.success(Pair(true, remainNotFullPageVideoList)))
      } else {
        paginatedVideoList.setValue(StatefulData.success(Pair(firstLoadVideo, videoList)))
      }
      firstLoadVideo = false
    } else if (videoList.isNotEmpty()) {
      paginatedVideoList.setValue(StatefulData.success(Pair(firstLoadVideo, videoList)))
    }
  }

  /**
   * 切换到该Album上
   */
  fun setCurrentAlbum(album: QAlbum) {
    Log.i(TAG, "setCurrentAlbum() called with: currentAlbum = [" + album.name + "]")
    // getQMediaList and the tab loaders read this album's path, so reload the pages after changing
    // it.
    currentAlbum.setValue(album)
  }

  /**
   * 单/多选切换
   */
  fun toggleSelectItem(@AlbumConstants.AlbumMediaType mediaType: Int, index: Int) {
    Log.i(TAG, "toggleSelect() called with: type = [" + mediaType + "] index = [" + index + "]")
    // An index with no item does nothing.
    getQMedia(mediaType, index)?.let { toggleSelectItem(it) }
  }

  /**
   * Notifies the listener of the picked media.
   */
  fun notifyPickResult(@AlbumConstants.AlbumMediaType mediaType: Int, index: Int) {
    // Looks up the item in the same filtered list that toggleSelectItem uses, so an out-of-range
    // index notifies nobody.
    val qMedia = getQMedia(mediaType, index)
    if (qMedia != null) {
      albumOptionHolder.listener?.onPickResult(qMedia, albumOptionHolder.fragmentOption.taskId)
    }
  }

  fun isSingleSelect(): Boolean {
    return albumOptionHolder.limitOption.singleSelect
  }

  fun getQMediaPositionByPath(path: String?, adapterList: List<ISelectableData>): Single<Int> {
    // Scans the list in order on the async scheduler and delivers the first matching index on the
    // main thread, or -1 if no path matches.
    return Single.fromCallable {
      val size = adapterList.size
      for (j in 0 until size) {
        if (adapterList.get(j).path == path) {
          Log.d(TAG, "getQMediaPositionByPath init: $j $path")
          return@fromCallable j
        }
      }
      return@fromCallable -1
    }
      .subscribeOn(AlbumSdkInner.getSchedulers().async())
      .observeOn(AlbumSdkInner.getSchedulers().main())
  }

  fun hasPermission(activity: Activity?): Boolean {
    // A null activity is treated as no permission.
    return activity != null && PermissionUtils.isGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
  }

  fun isItemEnable(media: QMedia): Boolean {
    // An item is disabled only when masking is on, it is a video, and its duration falls outside
    // the min to max limits. For example, with limits 3000 and 60000, a duration of 2000 is
    // disabled.
    return !(albumOptionHolder.limitOption.isMaskUnableItem
      && media.isVideo() && (media.duration < albumOptionHolder.limitOption.minDurationPerVideo
      || media.duration > albumOptionHolder.limitOption.maxDurationPerVideo))
  }

  override fun onCleared() {
    super.onCleared()
    // Clears the selection listeners and disposes the preload and permission subscriptions, so no
    // callback reaches this view model after it is cleared.
    selectControllerDelegate.clearSelectListeners()
    disposeLoading()
    mPermissionDisposable?.dispose()
    mPermissionDisposable = null
  }

  private fun returnDuration(item: Boolean, duration: Long) {
    // Logs a click event named select_mask_video. Its params are a JSON string holding the
    // duration and the isTotalDuration flag, and both callers pass false for that flag.
    ClientEvent.ElementPackage().apply {
      params =
        DeeplinkResponse()
          .apply {
            this.addProperty("duration", duration)
            this.addProperty("isTotalDuration", item)
          }
          .toString()
      name = "select_mask_video"
    }.let {
      ClientEvent.ClickEvent().apply { elementPackage = it }
    }.let {
      AlbumSdkInner.getLogger().logEvent(it)
    }
  }
}
