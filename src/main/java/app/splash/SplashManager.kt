/*
 * Keeps splash ads on disk and chooses which one to show. requestSplash saves the server's config
 * and splash list in GlobalStore and downloads each material file. pickSplash reads these back
 * through getSplashConfig and getLocalSplashes, filters them by date, status and a per-day show
 * count, and records each show. getMaterialFile derives file names from material URLs, which lets
 * pickSplash check that files exist and lets cleanupMaterials delete unlisted ones.
 */
package app.splash

import android.content.Context
import android.net.Uri
import app.api.BaseApi
import app.api.SplashApi
import app.common.DisplayUtils
import app.common.GlobalStore
import app.common.ImagePipeline2
import app.json.MoshiHolder as JsonHelper
import com.zensarel.hlg.model.splash.Splash
import com.zensarel.hlg.model.splash.SplashConfig
import com.squareup.moshi.Types
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.text.DateFormat
import java.util.Calendar

internal object SplashManager {

    fun pickSplash(context: Context): Splash? {
        val lastShowClientTime = GlobalStore.store.getLong("splash_last_show_time", 0)
        // Returns null while less than the config's duration in milliseconds has passed since the
        // last show. With no stored config the limit is 0, so this check passes.
        if (System.currentTimeMillis() - lastShowClientTime < getSplashConfig()?.duration ?: 0L) {
            return null
        }

        val candidates = mutableListOf<Splash>()
        getLocalSplashes()?.forEach {
            if (it.onlineDate <= System.currentTimeMillis() && it.offlineDate >= System.currentTimeMillis()) {
                if (it.status == 1) {
                    val showCount = GlobalStore.store
                        .getInt(dailyShowKey(it.id), 0)
                    // Without a stored config the limit is 0, so nothing qualifies and pickSplash
                    // returns null. With showCount 2, a splash already shown twice today is left
                    // out.
                    if (showCount < getSplashConfig()?.showCount ?: 0) {
                        candidates.add(it)
                    }
                }
            }
        }
        if (candidates.isEmpty()) return null

        // The first splash with the highest sort value wins.
        val picked = candidates.reduce { acc, splash ->
            if (acc.sort < splash.sort) {
                splash
            } else {
                acc
            }
        }

        // The pick is returned only when every material file is already on disk, and an empty
        // material list passes. Only then are the last-show time and today's count updated.
        if (picked.materialInfos.all {
                getMaterialFile(it.url, context).exists()
        }) {
            GlobalStore.store
                .putLong("splash_last_show_time", System.currentTimeMillis())
            val showCount = GlobalStore.store
                .getInt(dailyShowKey(picked.id), 0)
            GlobalStore.store
                .putInt(dailyShowKey(picked.id), showCount + 1)
            return picked
        }

        return null
    }

    fun getSplashDir(context: Context): File {
        return File(ImagePipeline2.getImageStoreDir(context), "splash_assets")
            .apply { if (!exists()) mkdir() }
    }

    fun requestSplash(context: Context) {
        // Skip the request when storage is short or cannot be read.
        try {
            val externalFreeSpace = getSplashDir(context).freeSpace
            val bytes = externalFreeSpace
            val kb = bytes / 1024
            val mb = kb / 1024
            // Integer division rounds bytes down to whole MiB. For example, 20,971,519 bytes gives
            // 19, which is under 20, so no request is made.
            if (mb < 20) return
        } catch (e: SecurityException) {
            return
        }
        BaseApi.requestApi(
            null,
            {
                SplashApi.create().fetchSplashScreens(
                    screenWidth = DisplayUtils.getScreenWidth(context),
                    screenHeight = DisplayUtils.getScreenHeight(context)
                )
            },
            context,
            MainScope(),
            success = {
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher. The config is saved first, then each material is
                // downloaded, and the splash list is saved last.
                it.body()?.let { resp ->
                    GlobalStore.store.putString("splash_config",
                        JsonHelper.getMoshi().adapter(SplashConfig::class.java).toJson(resp.config))
                    resp.data.forEach { splash ->
                        splash.materialInfos.forEach { info ->
                            ImagePipeline2
                                .downloadFileFromCdn(info.url, context, getMaterialFile(info.url, context))
                        }
                    }

                    GlobalStore.store.putString("splash_local_data",
                        JsonHelper.getMoshi().adapter<List<Splash>>(Types.newParameterizedType(List::class.java, Splash::class.java)).toJson(resp.data))
                }
            }
        })
    }

    fun getLocalSplashes(): List<Splash>? {
        val localData = GlobalStore.store.getString("splash_local_data", null)
        return localData?.let { JsonHelper.getMoshi().adapter<List<Splash>>(Types.newParameterizedType(List::class.java, Splash::class.java)).fromJson(it) }
    }

    /**
     * The key joins today's date, formatted in the default locale's full style, with the splash
     * id. Each splash's count therefore starts again at 0 on a new day.
     */
    fun dailyShowKey(id: String): String {
        val df = DateFormat.getDateInstance(DateFormat.FULL)
        val today = Calendar.getInstance()
        return "${df.format(today.time)}-$id"
    }

    fun getSplashConfig(): SplashConfig? {
        val localConfig = GlobalStore.store.getString("splash_config", null)
        return localConfig?.let { JsonHelper.getMoshi().adapter(SplashConfig::class.java).fromJson(it) }
    }

    fun getMaterialFile(cdnUrl: String, context: Context): File {
        // Uri.encode escapes slashes and colons, so the whole URL becomes one flat file name
        // inside the splash folder.
        val name = Uri.encode(cdnUrl)
        return File(getSplashDir(context), name)
    }

    /**
     * Keeps only files that the list references and that exist, and deletes every other file in
     * the splash folder. A null list keeps nothing, so the folder is emptied. If listFiles returns
     * null, nothing is deleted.
     */
    fun cleanupMaterials(context: Context, splashList: List<Splash>? = getLocalSplashes()) {
        val files = mutableListOf<File>()
        splashList?.forEach {
            it.materialInfos.forEach { info ->
                val materialFile = getMaterialFile(info.url, context)
                if (materialFile.exists()) {
                    files.add(materialFile)

                }
            }
        }
        getSplashDir(context).listFiles()?.forEach {
            if (it !in files) {
                it.delete()
            }
        }
    }
}
