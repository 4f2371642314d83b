/*
 * Gson model for the remote web-native URL config; a payload without webNativeUrlPrefix keeps the
 * default prefix assigned here.
 */
package app.router.config;

import java.util.List;

/**
 * webNativeUrl 配置
 */
 public class WebNativeUrlConfig {

    @com.google.gson.annotations.SerializedName("webNativeUrlPrefix")
    public String mWebNativeUrlPrefix = "demo://gamezone.example";

    @com.google.gson.annotations.SerializedName("webNativeUrlPrefixWhitelist")
    public List<String> mWebNativeUrlPrefixWhitelist;
}
