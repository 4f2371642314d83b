/*
 * Static checks and measures over a feed's PhotoMeta and CommonMeta: visibility flags, karaoke and
 * edit info, and the width-to-height ratio. getClampedAspectRatio builds on getAspectRatio and
 * hasKaraokeOnImageFeed, which in turn combines hasKaraokeInfo and isImageFeed.
 */
package app.feed.cover3;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.feed.BaseFeed;

import app.config.prefs.ConfigPrefs;
import androidx.annotation.NonNull;

public class PhotoFeedUtils  {

    public static boolean isUnrestricted(@NonNull PhotoMeta photometa) {
        // When ConfigPrefs.isAllowAdvPrivateOption() is false, this is true whatever mUsC holds.
        return photometa.mUsC == 0 || !ConfigPrefs.isAllowAdvPrivateOption();
    }

    public static boolean isPrivateFlagClear(@NonNull PhotoMeta photometa) {
        return photometa.mUsD == 0;
    }

    public static boolean isFriendsOnly(@NonNull PhotoMeta photometa) {
        return photometa.mFriendsVisibility == 1;
    }

    public static boolean hasKaraokeInfo(@NonNull PhotoMeta photometa) {
        return photometa.getKaraokeInfo() != null;
    }

    public static boolean hasEditTime(@NonNull BaseFeed basefeed) {
        PhotoMeta photometa = basefeed.get(PhotoMeta.class);
        if (photometa == null) {
            return false;
        }
        if (photometa.mEditInfo == null) {
            return false;
        }
        // Null and 0 both count as no edit time. Any other value, negative included, gives true.
        return photometa.mEditInfo.mEditTime != null && photometa.mEditInfo.mEditTime.longValue() != 0L;
    }

    public static float getClampedAspectRatio(BaseFeed basefeed) {
        float f = getAspectRatio(basefeed);
        // Only ratios above 1 are capped. A 1920x1080 karaoke image feed gives 1.78, which is cut
        // to 1.0 here, while 720x1280 gives 0.5625 and passes unchanged.
        if (hasKaraokeOnImageFeed(basefeed) && f > 1.0F) {
            return 1.0F;
        } else {
            return f;
        }
    }

    public static float getAspectRatio(BaseFeed basefeed) {
        Object commonMeta = basefeed.get(CommonMeta.class);
        g.n.b.a.u_2.a(commonMeta);
        CommonMeta meta = (CommonMeta) commonMeta;
        // A zero height returns 1.0 instead of dividing by zero.
        if (meta.mHeight == 0) {
            return 1.0F;
        } else {
            // Both sides are cast to float first, so 720/1280 yields 0.5625 rather than integer 0.
            return (float)meta.mWidth / (float)meta.mHeight;
        }
    }

    public static boolean isImageFeed(BaseFeed basefeed) {
        return basefeed instanceof ImageFeed;
    }

    public static boolean hasKaraokeOnImageFeed(BaseFeed basefeed) {
        PhotoMeta photometa = basefeed.get(PhotoMeta.class);
        if (photometa == null) {
            return false;
        }
        return hasKaraokeInfo(photometa) && isImageFeed(basefeed);
    }
}
