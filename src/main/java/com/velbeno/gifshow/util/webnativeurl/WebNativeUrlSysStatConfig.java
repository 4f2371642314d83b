package com.velbeno.gifshow.util.webnativeurl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebNativeUrlSysStatConfig {
    @SerializedName("webNativeUrlPrefix")
    public String mWebNativeUrlPrefix = "kwai://gamezone";

    @SerializedName("webNativeUrlPrefixWhitelist")
    public List<String> mWebNativeUrlPrefixWhitelist;
}
