package app.router.config;

import java.util.List;

/**
 * webNativeUrl 配置
 */
 public class WebNativeUrlConfig {

    @g.n.e.a.c_2("webNativeUrlPrefix")
    public String mWebNativeUrlPrefix = "demo://gamezone.example";

    @g.n.e.a.c_2("webNativeUrlPrefixWhitelist")
    public List<String> mWebNativeUrlPrefixWhitelist;
}
