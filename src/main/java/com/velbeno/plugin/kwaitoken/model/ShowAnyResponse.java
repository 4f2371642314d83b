/*
 * Gson model of the show/any reply that sendShowAnyRequest delivers: a result code, an error
 * message and the showDialog payload.
 */
package com.velbeno.plugin.kwaitoken.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class ShowAnyResponse implements Serializable {
    public static final long serialVersionUID = -2572759562994951786L;
    //showany的接口返回结构体
    @SerializedName("result")
    public int mResult;

    @SerializedName("error_msg")
    public String mErrorMsg;

    @SerializedName("showDialog")
    public ShowDialogModel mShowDialogModel;

    public static class ShowDialogModel implements Serializable{
        public static final long serialVersionUID = 770696027473972694L;
        @SerializedName("kpn")
        public String mKpn;
        /**
         * 业务相关信息
         */
        @SerializedName("subBiz")
        public String mSubBiz;
        /**
         * 弹窗内容
         */
        @SerializedName("dialog")
        public JsonObject mDialogInfoJson;

        /**
         * A JsonElement, so it may hold an object, array or primitive, unlike the JsonObject-typed
         * mExtParams in BaseDialogInfo.
         */
        @SerializedName("extParams")
        public JsonElement mExtParams;
        /**
         * 由dialog字段转化过来的dialog model信息
         */
        public ShowAnyTokenDialogModel mDialogInfoModel;
        @SerializedName("kwaiUrl")
        public String mKwaiUrl;
        @SerializedName("originKpn")
        public String mOriginKpn;
        @SerializedName("originSubBiz")
        public String mOriginSubBiz;
        /**
         * 返回的dialogType列表
         */
        @SerializedName("newShowTypes")
        public List<String> mShowTypes;
        /**
         * 当前使用的弹窗类型
         */
        public String mCurrentType = null;
    }
}
