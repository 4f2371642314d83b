package app.shared.post.edit.album;

import android.content.Intent;

/** The album's page flags that travel on to the edit page. */
public final class PhotoMovieAlbumUtils {
  /** The album's key (SelectedMediasHandler reads it): whether finishing the post goes home. */
  public static final String KEY_GO_HOME_ON_POST_COMPLETE = "INTENT_GO_HOME_ON_POST_COMPLETE";

  private PhotoMovieAlbumUtils() {
  }

  public static void setNeedFinishGoHome(Intent intent, boolean needFinishGoHome) {
    intent.putExtra(KEY_GO_HOME_ON_POST_COMPLETE, needFinishGoHome);
  }
}
