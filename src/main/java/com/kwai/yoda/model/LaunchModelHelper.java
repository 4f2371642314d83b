package com.kwai.yoda.model;

/** Applies launch options to a LaunchModel; an option only replaces a value set with a lower or equal priority. */
public final class LaunchModelHelper {
  private LaunchModelHelper() {
  }

  public static void parseLaunchOptions(LaunchOptionParams options, LaunchModel model, int priority) {
    if (options == null || model == null) {
      return;
    }
    if (options.mTitle != null) {
      model.setTitle(options.mTitle, priority);
    }
    if (options.mTopBarPosition != null) {
      model.setTopBarPosition(options.mTopBarPosition, priority);
    }
    if (options.mSlideBackBehavior != null) {
      model.setSlideBackBehavior(options.mSlideBackBehavior, priority);
    }
  }
}
