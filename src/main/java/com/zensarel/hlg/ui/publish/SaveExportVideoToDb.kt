/*
 * Writes an export path into the PublishFake record that matches a creation id, saves it and logs
 * it. A null id or no matching record changes nothing and logs nothing.
 */
package com.zensarel.hlg.ui.publish

import app.log.AppLogger
import app.publish.fake.PublishFake

class SaveExportVideoToDb(private val creationId: String?, private val exportPath: String) {
    suspend operator fun invoke() {
        if (creationId != null) {
            val work = PublishFake.findByCreationId(creationId)
            if (work != null) {
                work.apply {
                    videoPath = exportPath
                }
                PublishFake.update(work)
                AppLogger.log("video fake path ok $creationId $exportPath")
            }
        }
    }
}
