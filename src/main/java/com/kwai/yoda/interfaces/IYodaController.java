package com.kwai.yoda.interfaces;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.kwai.yoda.hybrid.SecurityPolicyChecker;
import com.kwai.yoda.model.LaunchModel;

import io.reactivex.ObservableOnSubscribe;

/**
 * What a web view asks of the screen that hosts it (YodaWebView.attach): the model the page was
 * opened with, the screen's managers, its clients (null for the defaults), the title bar's height,
 * the security checker, and the host's lifecycle as a stream of "create", "resume" ... strings.
 */
public interface IYodaController {
  LaunchModel getLaunchModel();

  ManagerProvider getManagerProvider();

  LifeCycler getLifeCycler();

  WebViewClient getWebViewClient();

  WebChromeClient getWebChromeClient();

  int getTitleBarHeight();

  SecurityPolicyChecker createPolicyChecker();

  /** The host's lifecycle, emitted to the web view that subscribed. */
  interface LifeCycler extends ObservableOnSubscribe<String> {
    void onNext(String resultParam);

    void onError(Throwable throwable);

    void onComplete();

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
  }
}
