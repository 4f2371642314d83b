/*
 * Plugin contract for pendant tasks: it sets the adsorbed pendant's safe area, schedules and
 * updates tasks, shows or hides the entrance pendant, and supplies an init module. It also creates
 * five task-manager types, through which screens report follows, photo playback, contact
 * permission, live-stream lifecycle and a timed behind task.
 */
package com.velbeno.gifshow.plugin.impl.pendant;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import app.init.InitModule;

public interface PendantPlugin extends Plugin {
  void setAdsorbedPendantSafeArea(int containerBottom);

  void schduleNextTask(String taskType);

  void updateEditProfileProgress(int readyToUploadCount);

  BehindTaskManager newBehindTaskManager();

  LiveTaskManager newLiveTaskManager();

  ContactTaskManager newContactTaskManager();

  FollowTaskManager newFollowTaskManager();

  PhotoDetailTaskManager newPhotoDetailTaskManager();

  void tryShowEntrancePendant();

  void tryHideEntrancePendant(Activity activity);

  InitModule getPendantInitModule();

  interface FollowTaskManager {
    boolean hasFollowTask(Activity activity);
    void onAddFollow(String userId);
  }

  interface PhotoDetailTaskManager {
    void onPhotoPause(Activity activity, BaseFeed photo);

    void onPhotoPlay(Activity activity, BaseFeed photo);
  }

  interface ContactTaskManager {
    boolean hasContactTask(Activity activity);
    void contactPermissionGranted();
  }
  interface LiveTaskManager {
    void onFollowAuthor(User author);
    void onLiveStreamStart(Activity activity, String liveStreamId);
    void onLiveStreamStop(Activity activity);
    void onLiveFragmentPause(Activity activity);
    void onLiveFragmentResume(Activity activity, Fragment liveFragment, String liveStreamId);
    /**
     * Reports the sidebar state as a flag along with the stream id, so one method covers both
     * opening and closing.
     */
    void onLiveSidebarOpenOrClose(Activity activity, String liveStreamId, boolean isSidebarOpen);
  }

  interface BehindTaskManager {
    /**
     * Takes a non-null Activity with an int task type and string task and user ids.
     */
    void initTask(@NonNull Activity activity,int taskType, String taskId, String userId);
    void stopTask();
    void forceCompleteTask();
    void startTimer();
    void pauseTimer();
  }
}
