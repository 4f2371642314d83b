package app.util;

import android.content.Intent;

/** Intent extras a page started on the way to the camera or editor hands on. */
public final class BreatheItem {

  /** Whether the page goes back to the home page when its flow ends. */
  public static final String KEY_GOTO_HOME_PAGE = "goto_home_page";

  private BreatheItem() {
  }

  public static void putGotoHomePage(Intent intent, boolean gotoHomePage) {
    intent.putExtra(KEY_GOTO_HOME_PAGE, gotoHomePage);
  }
}
