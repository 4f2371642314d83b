package app.core.album.launch.intent;

import android.content.Intent;

/**
 * Launch options of the album page carried on its intent: whether the page, opened sliding in from
 * the bottom, slides back out when it finishes (otherwise it finishes in place).
 */
public final class BreatheItem {

  public static final String KEY_SLIDE_OUT_ON_FINISH = "album_slide_out_on_finish";

  private BreatheItem() {
  }

  public static void applyIntentOption(Intent intent, boolean slideOutOnFinish) {
    intent.putExtra(KEY_SLIDE_OUT_ON_FINISH, slideOutOnFinish);
  }

  public static boolean isSlideOutOnFinish(Intent intent) {
    return intent != null && intent.getBooleanExtra(KEY_SLIDE_OUT_ON_FINISH, false);
  }
}
