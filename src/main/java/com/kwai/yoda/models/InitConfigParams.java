package com.kwai.yoda.models;

import g.n.e.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Maps the JSON under "yoda" to a list of initConfigs, each pairing a bizId with launch options,
 * data and a url.
 */
public class InitConfigParams implements Serializable {
    public static final long serialVersionUID = 6403061013045510465L;

    public class Config {
        @c_2("initConfigs")
        public List<InitConfig> mInitConfigs;
    }

    public class InitConfig {
        @c_2("bizId")
        public String mBizId;
        @c_2("params")
        public YodaParams mParams;
    }

    public class YodaParams {
        @c_2("launchOptions")
        public String mLaunchOptions;
        @c_2("data")
        public String mData;
        @c_2("url")
        public String mUrl;
    }

    @c_2("yoda")
    public Config mYodaConfig;
}
