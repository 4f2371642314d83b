/*
 * Holds one flag from the enableLogin JSON key; as a primitive boolean it is false when the key is
 * absent.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneOneKeyLoginConfig implements Serializable {
    public static final long serialVersionUID = -2570803686038228350L;
    // 是否开启一键登录
    @SerializedName("enableLogin")
    public boolean mEnableLogin;
}
