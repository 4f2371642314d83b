/*
 * Fills the inherited URL templates from a server base URL rather than from parsed config, so
 * getUrl can build plain, scaled and webp download links whose placeholders are filled in later.
 */
package com.kwai.imsdk.internal.config;

import app.chat.im.core.util.ActionHost;

public class HardCodeResourceRule extends ResourceRule {
    public static final long serialVersionUID = -1692457107296752406L;

    public HardCodeResourceRule(String server) {
        String serverUrl = ActionHost.getServerUrl(server);

        mUrl = serverUrl + "/rest/v2/app/download?resourceId={RESOURCE_ID}";
        mScalePart = "&w={w}&h={h}";
        mWebpUrl = serverUrl + "/rest/v2/app/download?resourceId={RESOURCE_ID}&webp=true";
        mWebpScaleUrl = serverUrl + "/rest/v2/app/download?resourceId={RESOURCE_ID}&w={w}&h={h}&webp=true";
    }
}
