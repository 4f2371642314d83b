package com.velbeno.gifshow.util.webnativeurl;

import g.o.e.a.c_2;

import java.util.List;

public class WebNativeUrlSysStatConfig {
    @c_2("webNativeUrlPrefix")
    public String mWebNativeUrlPrefix = "kwai://gamezone";

    @c_2("webNativeUrlPrefixWhitelist")
    public List<String> mWebNativeUrlPrefixWhitelist;
}
