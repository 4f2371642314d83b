/*
 * Callable that pairs the item's old zip file with its patch info. It throws a PARAMETER_ERROR
 * YodaError when the old zip path is empty or there is no patch.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.YodaError
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.offline.db.OfflinePackagePatchItemDB
import java.io.File
import java.util.concurrent.Callable

/** Load patch info. */
class PatchPackageSourceLoader(
  val item: OfflinePackageItemDB
) : Callable<Pair<File, OfflinePackagePatchItemDB>> {
  override fun call(): Pair<File, OfflinePackagePatchItemDB> {
    val originalFile = File(item.oldZipFilepath)
    val patch = item.patch
    if (item.oldZipFilepath.isEmpty() || patch == null) {
      throw YodaError(
        "PARAMETER_ERROR",
        "The patch file info is null or empty."
      )
    }
    // Because patch is a local val, the null check above smart-casts it to non-null here.
    return originalFile to patch
  }
}
