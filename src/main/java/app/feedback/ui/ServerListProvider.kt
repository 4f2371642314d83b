/*
 * Builds environment and developer name lists for the feedback spinners from the hlg_developerList
 * switch config. Both environment methods pick one platform list by type code, append its names
 * through the add helpers and deduplicate the result. Each helper calls getDeveloperList, which
 * reads the config again. Missing or malformed config gives empty lists rather than errors.
 */
package app.feedback.ui

import com.kwai.sdk.switchconfig.SwitchConfig
import com.zensarel.hlg.MainAppLike

object ServerListProvider {
    fun getEnvironmentList(type: Int?): List<String> {
        val environmentList = mutableListOf<String>()
        // Default is added first, so it stays at index 0 after deduplication. Type 0, null or any
        // other value uses the Android list.
        environmentList.add("Default")
        when(type) {
            0 -> addAndroidList(environmentList)
            1 -> addIosList(environmentList)
            2 -> addWebList(environmentList)
            3 -> addServerList(environmentList)
            else -> addAndroidList(environmentList)
        }
        return ListDeduplicator.dedupeStrings(environmentList)
    }

    fun getAccountEnvironmentList(accountId: String, type: Int?): List<String> {
        // The account id comes first, then the QA names, then the platform names. If the account
        // id also appears in a config list, deduplication drops the later copy, for example [a,
        // q1, a, d1] becomes [a, q1, d1].
        val environmentList = mutableListOf<String>()
        when(type) {
            0 -> {
                environmentList.add(accountId)
                addQaList(environmentList)
                addAndroidList(environmentList)
            }

            1 -> {
                environmentList.add(accountId)
                addQaList(environmentList)
                addIosList(environmentList)
            }

            2 -> {
                environmentList.add(accountId)
                addQaList(environmentList)
                addWebList(environmentList)
            }

            3 -> {
                environmentList.add(accountId)
                addQaList(environmentList)
                addServerList(environmentList)
            }

            else -> {
                environmentList.add(accountId)
                addQaList(environmentList)
                addAndroidList(environmentList)
            }
        }
        return ListDeduplicator.dedupeStrings(environmentList)
    }

    /**
     * Collects the "_value" entries listed under [title] in the developer list switch config.
     */
    fun getDeveloperList(title: String): ArrayList<String> {
        val developerList = ArrayList<String>()
        try {
            val store: SwitchConfig? = MainAppLike.configManager.getConfig("hlg_developerList")
            // Expected shape: a root object whose _children map each title to an object holding a
            // _children array of objects, each with a _value string.
            val data = store?.value?.asJsonObject?.get("_children")?.asJsonObject
            data?.get(title)?.asJsonObject?.get("_children")?.asJsonArray?.forEach {
                // Entries without a string _value are skipped. Any parse exception stops the walk
                // and returns whatever was collected so far.
                it?.asJsonObject?.get("_value")?.asString?.let {
                    developerList.add(it)
                }
            }
        } catch (error: Exception) {
        }
        return developerList
    }

    fun addAndroidList(environmentList: MutableList<String>): MutableList<String> {
        // Appends in place and returns the same list, so callers may ignore the return value.
        getDeveloperList("androidList").forEach {
            environmentList.add(it)
        }
        return environmentList
    }

    fun addIosList(environmentList: MutableList<String>): MutableList<String> {
        getDeveloperList("iOSList").forEach {
            environmentList.add(it)
        }
        return environmentList
    }

    fun addWebList(environmentList: MutableList<String>): MutableList<String> {
        getDeveloperList("webList").forEach {
            environmentList.add(it)
        }
        return environmentList
    }

    fun addServerList(environmentList: MutableList<String>): MutableList<String> {
        getDeveloperList("serverList").forEach {
            environmentList.add(it)
        }
        return environmentList
    }

    fun addQaList(environmentList: MutableList<String>): MutableList<String> {
        getDeveloperList("qaList").forEach {
            environmentList.add(it)
        }
        return environmentList
    }
}
