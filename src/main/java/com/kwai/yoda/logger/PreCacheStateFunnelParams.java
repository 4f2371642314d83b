/*
 * Log record for one pre-cache funnel step: state, package id and minimum version, counts of
 * expired items deleted and of database items loaded into memory, URL, request key, store result
 * and error text. State and store result default to -1, counts to 0 and strings to empty.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreCacheStateFunnelParams implements Serializable {

  public static final long serialVersionUID = -8660054722573778672L;

  @SerializedName("funnel_state")
  public int mFunnelState = -1;
  @SerializedName("hyid")
  public String mHyid = "";
  @SerializedName("hyid_min_version")
  public long mHyidVersion = 0;
  @SerializedName("time_expire_item_delete_size")
  public int mTimeExpireDeleteItemSize = 0;
  @SerializedName("load_db_item_to_mem_size")
  public int mLoadDBItemToMemSize = 0;
  @SerializedName("url")
  public String mUrl = "";
  @SerializedName("requestid")
  public String mRequestKey = "";

  @SerializedName("db_store_result")
  public int mDbStoreResult = -1;
  @SerializedName("err_message")
  public String mErrMessage = "";


}
