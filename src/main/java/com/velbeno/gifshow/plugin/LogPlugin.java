/*
 * Declares the logging plugin contract for upload and share events, block or follow additions,
 * unfollow clicks and hidden-user follow attempts.
 */
package com.velbeno.gifshow.plugin;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.utility.plugin.Plugin;

public interface LogPlugin extends Plugin {

  /**
   * logOldUploadEvent and logOldShareEvent take identical parameter lists, so callers pass the
   * same values to either.
   */
  void logOldUploadEvent(BaseFeed baseFeed, String contactIds, String cloudId, int numLimitedTo930,
                         boolean opendForward, boolean advertSwitch, String advertConfig);

  void logOldShareEvent(BaseFeed baseFeed, String contactIds, String cloudId, int numLimitedTo930,
                        boolean opendForward, boolean advertSwitch, String advertConfig);

  void logblockOrFollowUserAdd(String targetId, int bizType, String source, boolean selected);

  void logClickForgotFriendUnfollowBtn(User user);

  void logHiddenUserUnableToFollowToast();

  void logHiddenUserUnfollowClicked();
}
