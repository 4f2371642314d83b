/*
 * Reduces CDN url sets to one randomly chosen entry, either as a new array or by trimming url
 * lists in place.
 */
package app.feed.accessor;

import com.kwai.framework.player.model.PhotoAdaptationSet;
import com.kwai.framework.player.model.PhotoRepresentation;
import com.velbeno.gifshow.model.CDNUrl;

public class CdnUrlUtils {

  /**
   * Math.random is in [0,1), so the cast gives 0..size-1; size 3 with a draw of 0.7 yields 2.
   */
  public static int randomIndex(int size) {
    return (int) (Math.random() * size);
  }

  public static CDNUrl[] pickRandomUrl(CDNUrl[] urls) {
    // Null or single-url input comes back unchanged; larger arrays yield a new one-element array
    // and the input is left intact.
    if (urls == null || urls.length <= 1) {
      return urls;
    } else {
      int index = randomIndex(urls.length);
      return new CDNUrl[]{urls[index]};
    }
  }

  // Keeps a single randomly chosen url in each representation that has several.
  public static void keepOneUrlPerRepresentation(PhotoAdaptationSet photoAdaptationSet) {
    if (photoAdaptationSet != null && photoAdaptationSet.mRepresentation != null) {
      for (PhotoRepresentation reps : photoAdaptationSet.mRepresentation) {
        if (reps.mUrls != null && reps.mUrls.size() > 1) {
          int size = reps.mUrls.size();
          // The url is chosen before clear, which would otherwise empty the list it is taken from.
          CDNUrl cdnUrl = reps.mUrls.get(randomIndex(size));
          reps.mUrls.clear();
          reps.mUrls.add(cdnUrl);
        }
      }
    }
  }
}
