/*
 * Lets Dart code open the in-app web view and close the current native page, each time acting on
 * the activity that CurrentActivityHolder holds at the moment of the call.
 */
package com.velbeno.gifshow.flutter;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.flutter.methodchannel.PlatformPluginInterface;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.utility.singleton.Singleton;

import g.t.i.b.CurrentActivityHolder;

/**
 * dart调用通用方法
 */
public class PlatformImpl implements PlatformPluginInterface {

  @Override
  public void openWebViewForResult(String url, final int requestCode) {
    // The same current activity both builds and starts the intent, so the result for requestCode
    // comes back to that activity.
    Intent intent = KwaiWebViewActivity.intentBuilderWithUrl(
        Singleton.get(CurrentActivityHolder.class).getCurrentActivity(), url).build();
    Singleton.get(CurrentActivityHolder.class)
        .getCurrentActivity().startActivityForResult(
        intent, requestCode);
  }

  @Override
  public void openWebView(final String url) {
    Singleton.get(CurrentActivityHolder.class)
        .getCurrentActivity().startActivity(
        KwaiWebViewActivity.intentBuilderWithUrl(
            Singleton.get(CurrentActivityHolder.class).getCurrentActivity(), url).build());
  }

  @Override
  public void exitNativePage() {
    // RESULT_OK is set before finish so that a caller which started this page for a result sees
    // success.
    Singleton.get(CurrentActivityHolder.class).getCurrentActivity().setResult(Activity.RESULT_OK);
    Singleton.get(CurrentActivityHolder.class).getCurrentActivity().finish();
  }
}
