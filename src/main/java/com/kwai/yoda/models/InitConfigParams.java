/*
 * Gson-mapped model for an init config payload: the "yoda" key holds a Config whose "initConfigs"
 * list holds InitConfig entries, each pairing a "bizId" string with YodaParams made of
 * "launchOptions", "data" and "url" strings. All four classes implement Serializable, so the whole
 * tree can be serialized together.
 */
package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InitConfigParams implements Serializable {
    public static final long serialVersionUID = 6403061013045510465L;

    public class Config implements Serializable {
        @SerializedName("initConfigs")
        public List<InitConfig> mInitConfigs;
    }

    public class InitConfig implements Serializable {
        @SerializedName("bizId")
        public String mBizId;
        @SerializedName("params")
        public YodaParams mParams;
    }

    public class YodaParams implements Serializable {
        @SerializedName("launchOptions")
        public String mLaunchOptions;
        @SerializedName("data")
        public String mData;
        @SerializedName("url")
        public String mUrl;
    }

    @SerializedName("yoda")
    public Config mYodaConfig;
}
