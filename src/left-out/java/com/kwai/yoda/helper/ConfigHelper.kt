/*
 * Copies the URL and launch options of the business entry from the hybrid app config into a
 * LaunchModel whose bizId is non-empty and equals that entry's id.
 */
package com.kwai.yoda.helper

import com.kwai.yoda.hybrid.HybridManager
import com.kwai.yoda.model.LaunchModel
import com.kwai.yoda.model.LaunchModelHelper

object ConfigHelper {

    @JvmStatic
    fun replaceBizConfig(model: LaunchModel?) {
        HybridManager.get().appConfigParams?.mBizInfoList?.map {
            if (model?.bizId?.isNotEmpty() == true && model.bizId == it.mBizId) {
                model.url = it.mUrl
                it.mLaunchOptions?.run {
                    LaunchModelHelper.parseLaunchOptions(this, model)
                }
            }
        }
    }
}
