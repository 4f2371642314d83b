// Stands in for the IM signal SDK's manager (the long link to the messaging server, which can't be
// had here): it keeps the application, the app info and the signed-in user the app's IM code sets
// and reads; no link is opened.
package com.kwai.chat.sdk.signal;

import android.content.Context;

import com.kwai.chat.components.clogic.data.GlobalData;

public class KwaiSignalManager {
    private static final KwaiSignalManager INSTANCE = new KwaiSignalManager();

    private final ClientUserInfo clientUserInfo = new ClientUserInfo();
    private volatile IMClientAppInfo clientAppInfo = new IMClientAppInfo(0, null, null);
    private volatile Context application;

    public static KwaiSignalManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IMClientAppInfo appInfo, boolean enableLink) {
        this.application = context == null ? null : context.getApplicationContext();
        GlobalData.setApp(context);
        if (appInfo != null) {
            this.clientAppInfo = appInfo;
        }
    }

    public Context getApplication() {
        return application;
    }

    public IMClientAppInfo getClientAppInfo() {
        return clientAppInfo;
    }

    public ClientUserInfo getClientUserInfo() {
        return clientUserInfo;
    }
}
