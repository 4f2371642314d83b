/*
 * At application create, replaces the global current user QCurrentUser.ME with the object returned
 * by PrettifyHolder's getParams.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;

import com.kwai.framework.model.user.QCurrentUser;

import app.prettify.config.PrettifyHolder;
import app.init.InitModule;

public class CurrentUserInitModule extends InitModule {
    @Override
    public void onApplicationCreate(Application application) {
        QCurrentUser.ME = PrettifyHolder.getInstance().getParams();
    }

    @Override
    public int getFT() {
        return 6;
    }
}
