/*
 * Declares the messaging configuration plugin contract: an init module, a RedDotManager accessor,
 * register and unregister pairs for send-state, signal and notice listeners, and helpers for
 * intents, picture URLs and process checks. Each register method has a matching unregister that
 * takes the same listener type, so callers keep the two balanced by passing the same instance to
 * both.
 */
package com.velbeno.gifshow.plugin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.kwai.chat.sdk.signal.KwaiSignalListener;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.plugin.impl.reddot.RedDotManager;
import com.velbeno.gifshow.util.ContactPageFrom;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import g.platform.im.sdk.listener.NoticeListener;
import g.platform.im.sdk.listener.SendStateListener;
import app.init.InitModule;

import java.util.List;

/**
 * IM配置接口
 */
public interface MessageConfigPlugin extends Plugin {

  RedDotManager getRedDotManager();

  InitModule getIMInitModule();

  void saveUserFansCount(int fans);

  /**
   * Converts a List into an array of a different model type, so the result has a fixed size.
   */
  g.media.picture.model.CdnUrlModel[] toPicUrl(List<CDNUrl> cdnUrlList);

  void logout();
  String getQPhotoTag(@NonNull BaseFeed feed);
  String getKeywords(Context context);

  void registerSendAvailableStateChangeListener(SendStateListener listener);
  void unregisterSendAvailableStateChangeListener(SendStateListener listener);

  Intent createIntent(Context context, @ContactPageFrom int atlasPostPlayback);
  Class getSelectFriendsActivity();

  /**
   * commands is varargs, so a caller may pass none, one, several or an explicit String array.
   */
  void registerSignalListener(KwaiSignalListener listener, String... commands);
  void unregisterSignalListener(KwaiSignalListener listener);

  void registerNoticeListener(NoticeListener listener, String... commands);
  void unregisterNoticeListener(NoticeListener listener);

  /**
   * Takes the Application rather than an Activity, so it can be asked before any activity exists.
   */
  boolean isMessageProcess(Application application);

  String getIMVersion();
}
