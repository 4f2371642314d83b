/*
 * Works out the height-to-width ratio a cover should be shown at from the feed's recommended crop
 * window, and skips cropping when the cover carries animated-image addresses.
 */
package app.feed.cover3;

import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.utility.ArrayUtil;

/**
 * 封面展示比例处理
 */
public class CoverUtils {
  /**
   * Returns -1 when there is no crop window, when the crop window is invalid, or when the cover
   * has animated-image URLs, so callers must check for a negative value before using the result.
   */
  public static float getCropRatio(BaseFeed feed) {
    //智能检测封面裁切结果
    CoverPicRecommendedCropWindow cropWindow = feed.get(CoverPicRecommendedCropWindow.class);
    CoverMeta coverMeta = feed.get(CoverMeta.class);
    if (cropWindow != null && cropWindow.isValid() && !hasWebpGifUrls(coverMeta)) {
      // Casting before dividing keeps the fraction, so a crop 1080 wide and 1440 high gives 1.333.
      return (float) cropWindow.mCropHeight / cropWindow.mCropWidth;
    }

    return -1;
  }

  /**
   * 封面是否带有动图地址
   */
  public static boolean hasWebpGifUrls(CoverMeta coverMeta) {
    // A null CoverMeta counts as having no animated URLs.
    return coverMeta != null && !ArrayUtil.isEmpty(coverMeta.mWebpGifUrls);
  }
}
