package com.velbeno.plugin.kwaitoken.model;

import g.n.e.a.c_2;
import g.n.e.i_2;
import g.n.e.k_2;

import java.io.Serializable;
import java.util.List;

/**
 * Response body of API_PATH_SHOW_ANY, as requested by AerothApiService.sendShowAnyRequest.
 */
public class ShowAnyResponse implements Serializable {
    public static final long serialVersionUID = -2572759562994951786L;
    //showany的接口返回结构体
    @c_2("result")
    public int mResult;

    @c_2("error_msg")
    public String mErrorMsg;

    @c_2("showDialog")
    public ShowDialogModel mShowDialogModel;

    /**
     * mDialogInfoModel and mCurrentType have no key annotation, unlike the other fields; their
     * comments mark them as derived values. mCurrentType starts null.
     */
    public static class ShowDialogModel implements Serializable{
        public static final long serialVersionUID = 770696027473972694L;
        @c_2("kpn")
        public String mKpn;
        /**
         * 业务相关信息
         */
        @c_2("subBiz")
        public String mSubBiz;
        /**
         * 弹窗内容
         */
        @c_2("dialog")
        public k_2 mDialogInfoJson;

        @c_2("extParams")
        public i_2 mExtParams;
        /**
         * 由dialog字段转化过来的dialog model信息
         */
        public ShowAnyTokenDialogModel mDialogInfoModel;
        /**
         * These string fields share names with fields of BaseDialogInfo.
         */
        @c_2("kwaiUrl")
        public String mKwaiUrl;
        @c_2("originKpn")
        public String mOriginKpn;
        @c_2("originSubBiz")
        public String mOriginSubBiz;
        /**
         * 返回的dialogType列表
         */
        @c_2("newShowTypes")
        public List<String> mShowTypes;
        /**
         * 当前使用的弹窗类型
         */
        public String mCurrentType = null;
    }
}
