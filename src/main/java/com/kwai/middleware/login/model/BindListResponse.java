/*
 * Gson model of a bind-list reply: the user id, the bound phone, the bound third-party names and
 * the per-binding details, each filled from the JSON key in its annotation.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BindListResponse implements Serializable {

    public static final long serialVersionUID = 4796482067816515752L;

    @SerializedName("userId")
    public String mUserID;
    @SerializedName("bindPhone")
    public String mBindPhone;
    @SerializedName("bindSnsName")
    public List<String> mBindSnsNameList;
    @SerializedName("bindSnsDetail")
    public List<BindSnsDetail> mBindSnsDetailList;
}
