/*
 * Gson model pairing a bizId with its version; BizInfoDao.getAllVersion also fills it from the
 * bizId and version columns.
 */
package com.kwai.yoda.model.biz

import com.google.gson.annotations.SerializedName

class BizInfoRequestModel {

  @SerializedName("version")
  @JvmField var version: Int = 0

  @SerializedName("bizId")
  @JvmField var bizId: String = ""
}
