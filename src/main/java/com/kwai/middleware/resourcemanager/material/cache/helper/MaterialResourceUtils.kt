/*
 * Resolves where material library data lives on disk and removes stale material folders. The
 * layout nests the root folder, then one folder per subBiz holding the union data file and one
 * folder per groupId. Inside each group folder sits one folder per material, named from its
 * resource URLs. cleanMaterialResourceData compares this tree with a current group list on a
 * background task and deletes the folders the list no longer references.
 */
package com.kwai.middleware.resourcemanager.material.cache.helper

import app.thread.TaskExecutor
import com.kwai.middleware.resourcemanager.ResourceSdk
import com.kwai.middleware.resourcemanager.download.util.DownloadUtils
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialGroupInfo
import com.kwai.middleware.resourcemanager.material.download.adt.InfoWithResource
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.utility.ArrayUtil
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.Log
import com.velbeno.utility.io.FileUtils
import java.io.File

object MaterialResourceUtils {

    const val TAG = "[RMResource] Utils"

    const val INFO_JSON_FILE_NAME = "info.json"

    /**
     * This can only be changed inside this object, and every path helper reads it at call time.
     */
    var ROOT_FOLDER_NAME = ".material_library_resource"
        private set

    var MATERIAL_UNION_DATA_NAME = "material_union_data"
        private set

    fun getMaterialLibraryDataRoot(): File {
        // The !! throws if the SDK config returns no directory.
        return ResourceSdk.config.getDirInRoot(ROOT_FOLDER_NAME)!!
    }

    fun getMaterialLibraryDataFolder(subBiz: String): File {
        return ResourceSdk.config.getDirInRoot(ROOT_FOLDER_NAME + File.separator + subBiz)!!
    }

    /**
     * The group folder sits inside the subBiz folder and takes its name from groupId.
     */
    fun getMaterialFileFolder(subBiz: String, info: InfoWithResource): File {
        return File(getMaterialLibraryDataFolder(subBiz).absolutePath, info.groupId)
    }

    fun getMaterialFileName(list: List<CDNUrl>?): String {
        return DownloadUtils.generateCacheFileName(list)
    }

    /**
     * The folder name is built by generateCacheFileName with false. This is the same form cleanup
     * uses to recognise live material folders, so the two must stay in sync or unzipped materials
     * get deleted.
     */
    fun getMaterialUnzipFolder(subBiz: String, info: InfoWithResource): File {
        return File(
            getMaterialFileFolder(
                subBiz,
                info
            ), DownloadUtils.generateCacheFileName(info.resourceUrls, false)
        )
    }

    fun clearAllCache() {
        // This targets the root rather than one subBiz folder, so it affects every subBiz.
        FileUtils.deleteContents(getMaterialLibraryDataRoot())
    }

    fun cleanMaterialResourceData(materialGroupInfoList: List<MaterialGroupInfo>?, subBiz: String) {
        Log.d(
            TAG,
            "cleanMaterialResourceData() called with: groupSize = ["
                    + materialGroupInfoList?.size
                    + "], subBiz = ["
                    + subBiz
                    + "]"
        )
        // A null or empty list returns early, so nothing is deleted rather than everything being
        // treated as stale.
        if (materialGroupInfoList == null || materialGroupInfoList.isEmpty()) {
            return
        }
        // The work below runs on TaskExecutor, so the caller returns before any folder is removed.
        TaskExecutor.execute {
            val validGroupIdList: MutableSet<String> = LinkedHashSet()
            val validMaterialIdList: MutableSet<String> = LinkedHashSet()
            for (materialGroupInfo in materialGroupInfoList) {
                val materialDetailList = materialGroupInfo.detailInfoList
                if (materialDetailList != null) {
                    // Material names from all groups go into one set. A material folder is
                    // therefore kept in any group folder if any group in the list references that
                    // name.
                    validMaterialIdList.addAll(materialDetailList.map {
                        DownloadUtils.generateCacheFileName(it.resourceUrls, false)
                    })
                }
                val groupId = materialGroupInfo.groupId
                if (groupId != null) {
                    validGroupIdList.add(groupId)
                }
            }
            val materialLibraryDataFolder: File = getMaterialLibraryDataFolder(subBiz)
            // A missing or empty subBiz folder ends the task with nothing to delete.
            val existGroupList = materialLibraryDataFolder.list()
            if (ArrayUtil.isEmpty(existGroupList)) {
                return@execute
            }
            // The union data file sits beside the group folders. It must be excluded, or it would
            // look like an unknown group and be deleted.
            val existMaterialGroupList = existGroupList.toMutableList().apply {
                remove(MATERIAL_UNION_DATA_NAME)
            }
            if (CollectionUtils.isEmpty(existMaterialGroupList)) {
                return@execute
            }
            for (groupFolderName in existMaterialGroupList) {
                val groupFolder = File(materialLibraryDataFolder, groupFolderName)
                // For example, with folders g1 and g2 and only g1 in the list, g2 is deleted whole
                // and then g1's contents are checked.
                if (!validGroupIdList.contains(groupFolderName)) {
                    Log.i(
                        TAG,
                        "cleanMaterialResourceData: delete material group folder=$groupFolderName"
                    )
                    FileUtils.deleteQuietly(groupFolder)
                    continue
                }
                // A copy of the listing is iterated, so deleting entries does not disturb the
                // loop.
                for (materialFolderName in groupFolder.list().toMutableList()) {
                    if (validMaterialIdList.contains(materialFolderName)) {
                        continue
                    }
                    val materialFolder = File(groupFolder, materialFolderName)
                    // Only directories are removed, so plain files inside a group folder are left
                    // in place.
                    if (!materialFolder.isDirectory) {
                        continue
                    }
                    Log.i(
                        TAG,
                        "cleanMaterialResourceData: delete material detail folder=$materialFolder"
                    )
                    FileUtils.deleteQuietly(materialFolder)
                }
            }
            Log.i(TAG, "cleanMaterialResourceData: end")
        }
    }

}
