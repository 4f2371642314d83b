/*
 * Plugin contract for people-you-may-know scenes: it maps a campaign string to a source string and
 * can show a phone-contacts dialog for a user, tagged with where it came from.
 */
package com.velbeno.gifshow.plugin.impl.relation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.kwai.framework.model.user.User;
import com.velbeno.utility.plugin.Plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PymkScenePlugin extends Plugin {

  String SOURCE_NOTIFICATION = "notification";
  String SOURCE_ELSE = "else";
  String SOURCE_FOLLOW = "follow";
  String SOURCE_PROFILE = "profile";

  String SOURCE_MESSAGE = "message";
  String SOURCE_SEARCH_PAGE = "search_page";
  String SOURCE_SEARCH_RESULT_PAGE = "search_result_page";
  String SOURCE_MY_PROFILE = "my_profile";
  String SOURCE_NEWS = "news";
  String SOURCE_PUSH = "push-push";

  @SOURCE String map2Source(String campaign);

  /**
   * 手机通讯录联系人弹窗
   */
  void tryShowContactDialog(Activity activity, @NonNull User user, @SOURCE String from);

  /**
   * A marker with no members and class retention that tags String values meant to be SOURCE_*
   * constants; nothing checks this at runtime.
   */
  @Retention(RetentionPolicy.CLASS)
  @interface SOURCE {
  }
}
