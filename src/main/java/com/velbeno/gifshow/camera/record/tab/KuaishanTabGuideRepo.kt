/*
 * Fetches the guide configuration through the resource SDK and stores the chosen entry's JSON in
 * camera preferences, then serves a guide read back from those preferences. fetchData only writes
 * to preferences. getKuaishanTabGuideCache reads them once and keeps the result in memory, so a
 * newer fetch shows up only after dispose() clears the init flag.
 */
package com.velbeno.gifshow.camera.record.tab

import app.camera.prefs.CameraPreferences
import app.thread.ThreadSchedulers
import com.kwai.middleware.resourcemanager.ResourceSdk
import com.kwai.middleware.resourcemanager.cache.type.CachePolicy
import com.kwai.middleware.resourcemanager.cache.type.Result
import com.kwai.middleware.resourcemanager.material.cache.BizConfig
import com.kwai.middleware.resourcemanager.material.cache.MaterialResourceCacheRepo
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailInfo
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialGroupInfo
import com.velbeno.gifshow.experiment.PostExperimentUtils
import com.velbeno.utility.Log
import io.reactivex.disposables.Disposable

object KuaishanTabGuideRepo {

    const val TAG = "KuaishanTabGuideRepo"
    const val SUBBIZ = "FLASH_ENTRANCE"

    private var disposable: Disposable? = null
    private var kuaishanTabGuideInit = false
    var kuaishanTabGuide: KuaishanTabGuide? = null

    private val resourceManager: MaterialResourceCacheRepo by lazy {
        ResourceSdk.createRepo(BizConfig(SUBBIZ, 1, KuaishanTabGuide::class.java))
    }

    @JvmStatic
    fun dispose() {
        disposable?.dispose()
        disposable = null
        // Clearing the flag makes the next cache read reload preferences. kuaishanTabGuide itself
        // is kept, so it is replaced only when the stored JSON is non-empty.
        kuaishanTabGuideInit = false
    }

    @JvmStatic
    fun fetchData() {
       // The fetch always goes to the network, and the grouping runs on the computation scheduler
       // before the subscriber gets the list.
       disposable = resourceManager.fetch(CachePolicy.NETWORK_ONLY)
           .observeOn(ThreadSchedulers.computationScheduler)
           .map {
               val tabGuideList = ArrayList<KuaishanTabGuide>()
               groupData(it, tabGuideList)
               return@map tabGuideList
           }
           .subscribe ({
               Log.e(TAG, "fetch data result:$it")
               // Only the first guide is stored, so guides from later groups are dropped; an empty
               // list leaves the stored JSON unchanged.
               if (it.isNotEmpty()) {
                   val item = it[0]
                   CameraPreferences.setKuaishanTabGuide(item.json)
               }
           }, {
               Log.e(TAG, "fetch data error", it)
           })
    }

    @JvmStatic
    fun getKuaishanTabGuideCache(): KuaishanTabGuide? {
        if (!kuaishanTabGuideInit) {
            val item = KuaishanTabGuide(CameraPreferences.getKuaishanTabGuide())
            if (item.isValid()) {
                kuaishanTabGuide = item
            }
            // Set even when nothing valid was stored, so an empty preference is not read again
            // until dispose().
            kuaishanTabGuideInit = true
        }
        return kuaishanTabGuide
    }

    private fun groupData(result: Result<MaterialGroupInfo>, tabGuideList: MutableList<KuaishanTabGuide>) {
        val groups = result.infoList
        if (groups.isNullOrEmpty()) {
            Log.d(TAG, "groupData data is empty")
            return
        }

        val kuaishanNameAB = PostExperimentUtils.getKuaishanName()
        Log.d(TAG, "kuaishanNameAB:$kuaishanNameAB")
        for (group in groups) {
            val tabs: List<MaterialDetailInfo>? = group.detailInfoList
            if (tabs.isNullOrEmpty()) {
                continue
            }
            // prefer the entry matching the experiment value, else the first one
            var tab = tabs.find {
                // Ids are compared as strings, so an experiment value of 2 matches only an id of
                // "2".
                it.id == kuaishanNameAB.toString()
            }
            Log.d(TAG, "find end:$tab")
            if (tab == null) {
                tab = tabs[0]
            }

            // When the picked entry has no extParams, the whole group is skipped rather than
            // trying another entry of that group.
            if (tab.extParams.isNullOrEmpty()) {
                continue
            }

            tabGuideList.add(KuaishanTabGuide(tab.extParams))

        }
    }

}
