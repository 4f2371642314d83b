/*
 * Handles page actions for CaptchaDialog. closePage dismisses the wrapped dialog. Opening pages,
 * file choosing, slide behaviour, title clicks and launch model changes are ignored.
 * handleReceivedSslAction returns false without touching the SslErrorHandler.
 */
package com.kwai.middleware.captcha;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.kwai.yoda.interfaces.PageActionManager;
import com.kwai.yoda.model.LaunchModel;

public class CaptchaDialogActionManager extends PageActionManager {

    public CaptchaDialog mCaptchaDialog;

    public CaptchaDialogActionManager(CaptchaDialog captchaDialog) {
        mCaptchaDialog = captchaDialog;
    }

    @Override
    public void openPage(LaunchModel launchModel) {

    }

    @Override
    public void openFileChooser(String param, boolean enableMultiSelect, ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> securityCallback) {

    }

    /**
     * Both container ids are ignored, so any close request dismisses the dialog.
     */
    public void closePage(String expectedContainerId, String rootContainerId) {
        mCaptchaDialog.dismiss();
    }

    public void replaceLaunchModel(LaunchModel launchModel) {

    }

    @Override
    public void setSlideBehavior(String slideBack) {

    }

    public void titleBarClicked(String buttonList) {

    }

    @Override
    public boolean handleReceivedSslAction(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }
}
