/*
 * Builds string keys for feeds from author and feed ids, and picks out CDN URLs and ext meta.
 */
package app.feed.meta;

import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.PhotoType;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.TextUtils;

/**
 * 一些辅助方法
 * */
@Deprecated
public class FeedKeyUtil {

    public static String getUserFeedKey(BaseFeed feed) {
        User user = feed.get(User.class);
        String userId = user == null ? null : user.getId();
        // String concatenation turns a missing user into "null": author u1 with video feed f9
        // gives "u1/f9_null", and no user gives "null/f9_null".
        return userId + '/' + getFeedKey(feed);
    }

    public static String getFeedKey(BaseFeed feed) {
        // Only a LiveStreamFeed repeats its own id, so live feed L7 keys as "L7_L7" and any other
        // feed ends in "_null".
        String liveStreamId = feed instanceof LiveStreamFeed ? feed.getId() : null;
        return feed.getId() + '_' + liveStreamId;
    }

    public static String firstCdnUrl(CDNUrl[] cdnUrls) {
        if (ArrayUtil.isEmpty(cdnUrls)) {
            return null;
        }

        // Returns the first non-null entry with a non-empty URL, trimmed; returns null when none
        // qualifies.
        for (CDNUrl url : cdnUrls) {
            if (url != null && !TextUtils.isEmpty(url.getUrl())) {
                return url.getUrl().trim();
            }
        }
        return null;
    }

    public static ExtMeta createExtMeta(PhotoType type, int width, int height) {
        ExtMeta meta = new ExtMeta();
        meta.mType = type.toInt();
        meta.mWidth = width;
        meta.mHeight = height;
        return meta;
    }
}
