package com.velbeno.gifshow.plugin.impl.growth;

import android.app.Activity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.utility.plugin.Plugin;

import app.init.InitModule;

/**
 * Growth hooks exposed as a Plugin. The questionnaire callback is typed Object, so the compiler
 * does not check what is passed.
 */
public interface GrowthPlugin extends Plugin {
    /**
     * Get the watch video presenter.
     */
    PresenterV2 getKwaiWatchVideoPresenter();

    /**
     * Get the growth init module.
     */
    InitModule getGrowthInitModule();

    void onForegroundWithoutToken();


    void appendHomeHotItemPresenter(PresenterV2 homeHotItemPresenter);

    void requestColdStartDeepLink();

    /**
     * show kem trace questionnaire dialog
     */
    void showKemTraceQuestionnaireDialog(Activity activity, Object callback);
}
