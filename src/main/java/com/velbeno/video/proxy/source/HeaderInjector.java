package com.velbeno.video.proxy.source;

import java.util.Map;

/**
 * 当 VideoProxy 想向源站请求资源时, HeaderInjector 对象所获取到的 headers 内容, 将会被添加到 Request 中
 */
public interface HeaderInjector {
    /**
     * 获取 Headers 内容
     */
    Map<String, String> getHeaders(String url);
}
