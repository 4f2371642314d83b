/*
 * Takes photo file paths from the launch intent and forwards them to the "/app/publish" route as
 * image edit models, along with an optional hash tag and location. onCreate first injects the
 * routed fields, then parses hashTag and location from JSON if injection left them null, and then
 * starts the forwarding in a coroutine on publishScope. publishPhotoFromShoot builds the models on
 * Dispatchers.Default and switches to Main to navigate and post a FinishAffinityRunnable.
 * onDestroy cancels the scope, so a forward still in progress is dropped.
 */
package com.zensarel.hlg.ui.publish

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kwai.video.clipkit.benchmark.BenchmarkConfigManager
import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import app.analytics.EventReporter
import app.json.MoshiHolder
import app.publish.callbacks.FinishAffinityRunnable
import app.publish.callbacks.PublishPhotoFromShoot2
import app.widget.statusbar.StatusBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

@Route(path = "/app/publish/photoproxy")
/**
 * PhotoPublishProxyActivity是一个代理Activity，用于处理拍照发布的逻辑。
 */
class PhotoPublishProxyActivity : RxFragmentActivity(), PublishPhotoFromShoot2 {

    override val activity: Activity
        get() = this

    // 用于存储照片路径的数组
    private var photoPaths: Array<String>? = null

    /**
     * MainScope runs on the main dispatcher by default. Its jobs live until onDestroy cancels
     * them.
     */
    private val publishScope = MainScope()

    // 被@Autowired注解的hashTag和location属性，用于自动注入
    @Autowired(name = "model_hash_tag")
    @JvmField
    var hashTag: HashTag? = null

    @Autowired(name = "model_location")
    @JvmField
    var location: LocationItem? = null

    @Autowired(name = "enter_source")
    @JvmField
    var enterSource: String? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the JSON fallback below, because that fallback fills only the
        // fields injection left null.
        ARouter.getInstance().inject(this)

        // 停止基准配置管理器
        BenchmarkConfigManager.getInstance().stop()

        // 从intent中获取照片路径
        this.photoPaths = getIntent().getStringArrayExtra("PHOTOS")

        // 上报页面事件
        EventReporter.reportPageEvent("APP_GENERAL", "443904")

        // 配置状态栏
        val statusBarHelper = StatusBarHelper.with(this)
        statusBarHelper.configure()
        statusBarHelper.init()

        // 从intent中获取并解析hashTag
        val hashTagJson = intent.getStringExtra("model_hash_tag")
        // Parses the extra with Moshi only when injection produced nothing, so an injected value
        // always wins.
        if (hashTagJson != null && hashTag == null) {
            hashTag = MoshiHolder.moshi.adapter(HashTag::class.java).fromJson(hashTagJson)
        }

        // 从intent中获取并解析location
        val locationJson = intent.getStringExtra("model_location")
        if (locationJson != null && location == null) {
            location = MoshiHolder.moshi.adapter(LocationItem::class.java).fromJson(locationJson)
        }

        // 在后台线程中执行发布逻辑
        publishScope.launch(Dispatchers.Default) {
            // A null or empty PHOTOS extra skips publishPhotoFromShoot, so nothing is forwarded.
            photoPaths?.takeIf { it.isNotEmpty() }?.let { publishPhotoFromShoot(it) }
        }
    }

    /**
     * 从拍照结果发布照片
     * @param it 照片路径数组
     */
    suspend fun publishPhotoFromShoot(it: Array<String>) {
        // Keeps the path order. For example, ["/a/1.jpg", "/b/2.jpg"] gives two file Uris, and
        // START_INDEX 0 then points at the first.
        val arrayList = it.fold(mutableListOf<Uri>()) { acc, path ->
            acc.add(Uri.fromFile(File(path))); acc
        }
        // Every model gets mediaType 1 and an image model that holds only the raw Uri.
        val publishModels = arrayList.map {
            PublishEditModel(
                mediaType = 1,
                imageModel = PublishEditImageModel(rawUri = it)
            )
        }.toMutableList()
        if (arrayList.size != 0) {
            // Navigation and posting must happen on the main thread, while the mapping above runs
            // on Default.
            withContext(Dispatchers.Main) {
                // Each forward gets a fresh random creation_id and is marked as not a draft.
                ARouter.getInstance().build("/app/publish")
                    .withObject("model_list", publishModels)
                    .withObject("model_location", location)
                    .withObject("model_hash_tag", hashTag)
                    .withInt("START_INDEX", 0)
                    .withString("creation_id", UUID.randomUUID().toString())
                    .withBoolean("is_draft", false)
                    .navigation(this@PhotoPublishProxyActivity)
                // Posting queues the runnable behind the current main-thread work, so it runs
                // after navigation has been issued.
                Handler(Looper.getMainLooper()).post(FinishAffinityRunnable(this@PhotoPublishProxyActivity))
            }
        }
    }

    /**
     * Cancelling before super.onDestroy stops a pending forward from navigating out of a destroyed
     * activity.
     */
    override fun onDestroy() {
        publishScope.cancel()
        super.onDestroy()
    }

    /**
     * 伴生对象
     */
    companion object {

    }
}
