/*
 * Immutable AutoValue share message holding an optional title, subtitle, images, URL, expand model
 * and media data, plus a required extra map that builder() seeds with an empty HashMap. Senders
 * fill it through the Builder, and type-specific code reads mediaMetaData() back via the get
 * helpers of the media classes. The check methods validate single fields on demand.
 * titleWithShareUrl builds the shared text by joining the title and the URL within a length
 * budget.
 */
package com.kwai.middleware.sharekit.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.velbeno.utility.TextUtils;
import com.kwai.middleware.azeroth.utils.Utils;
import com.kwai.middleware.sharekit.ShareKitHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享消息
 */
@SuppressWarnings({"WeakerAccess", "unused"})
@AutoValue
public abstract class ShareMessage implements Serializable {

    public static final long serialVersionUID = -7406292672601737822L;

    public static Builder builder() {
        // Seeding the map lets putExtra work before extraMap(...) is ever called; every other
        // property is @Nullable and may stay unset.
        return new AutoValue_ShareMessage.Builder()
                .extraMap(new HashMap<String, Object>());
    }

    /**
     * for copy operator
     */
    public abstract Builder toBuilder();

    /**
     * 标题
     */
    @Nullable
    public abstract String title();

    /**
     * 描述
     */
    @Nullable
    public abstract String subTitle();

    /**
     * 图片，适用于图片和视频分享（封面）
     */
    @Nullable
    public abstract ShareImage shareImage();

    /**
     * 可选的媒体数据，与{@link ShareRequest#shareType()}关联。
     * 不同的分享类型对应于不同的数据类型
     * <p>shareType：
     * <pre>
     * {@link ShareType#TEXT}文字对应{@code null}；
     * {@link ShareType#WEB_PAGE}网页对应{@link ShareWebPage}；
     * {@link ShareType#IMAGE}图片对应{@code null}；
     * {@link ShareType#VIDEO}视频对应{@link ShareVideo}。
     * </pre>
     */
    @Nullable
    public abstract ShareMediaData mediaMetaData();

    /**
     * 视频或者音频封面的缩略图（部分平台会用到，比如微信）
     */
    @Nullable
    public abstract ShareImage coverThumb();

    /**
     * @return 点击分享后的具体页面（用于视频、网页分享）
     */
    @Nullable
    public abstract String shareUrl();

    /**
     * 微博分享时有效，该模型包含hashtag标签、@用户模型
     */
    @Nullable
    public abstract ShareExpandModel shareExpandModel();

    /**
     * Extra data
     */
    public abstract Map<String, Object> extraMap();

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * 标题
         */
        public abstract Builder title(String title);

        /**
         * 描述
         */
        public abstract Builder subTitle(String subTitle);

        /**
         * 图片
         */
        public abstract Builder shareImage(ShareImage shareImage);

        /**
         * 媒体数据
         *
         * @see #mediaMetaData()
         */
        public abstract Builder mediaMetaData(ShareMediaData mediaData);

        /**
         * 视频封面缩略图
         */
        public abstract Builder coverThumb(ShareImage coverThumb);

        /**
         * 分享url
         */
        public abstract Builder shareUrl(String shareUrl);

        /**
         * hashTag标签/@用户模型
         */
        public abstract Builder shareExpandModel(ShareExpandModel hashTagWithAtUserModel);

        public abstract Builder extraMap(Map<String, Object> extra);

        /**
         * Extra data
         *
         * @see #extraMap()
         */
        public Builder putExtra(String key, Object object) {
            // Writes into the map currently held by this builder, so a later extraMap(...) call
            // replaces everything put here.
            extraMap().put(key, object);
            return this;
        }

        public abstract ShareMessage autoBuild();

        public ShareMessage build() {
            return autoBuild();
        }

        public abstract Map<String, Object> extraMap();
    }

    public void checkTitle() {
        Utils.checkNotNullOrEmpty(title(), "title cannot be null");
    }

    public void checkShareImage() {
        Utils.checkNotNullOrEmpty(shareImage(), "shareImage cannot be null");
    }

    public void checkShareUrl() {
        Utils.checkNotNullOrEmpty(shareUrl(), "shareUrl cannot be null");
    }

    public String titleWithShareUrl() {
        // Passes Integer.MAX_VALUE as the budget, so only the URL's own length reduces it.
        return titleWithShareUrl(Integer.MAX_VALUE);
    }

    /**
     * 标题、空格与 shareUrl 拼接后的总长度不超过 maxLength，标题按剩余长度截断
     *
     * @param maxLength 最大字段长度，不大于 0 时不限制
     * @return titleWithShareUrl
     */
    public String titleWithShareUrl(int maxLength) {
        // A budget of zero or less means no limit, so titleWithShareUrl(0) behaves like
        // titleWithShareUrl().
        if (maxLength <= 0) {
            maxLength = Integer.MAX_VALUE;
        }
        StringBuilder result = new StringBuilder();
        // The URL and its leading space are appended first so that their length, URL length plus
        // one, is charged to the budget; a null or empty URL costs nothing, and only the title is
        // returned.
        if (!TextUtils.isEmpty(shareUrl())) {
            result.append(' ');
            result.append(shareUrl());
            maxLength -= shareUrl().length() + 1;
        }
        // Fails when the URL alone fills the budget: maxLength 10 with a 12-character URL leaves
        // 10 - 13 = -3, and the message reports that reduced value.
        if (maxLength <= 0) {
            throw new IllegalArgumentException("length of titleWithShareUrl is over limit, " +
                    "maxLength: " + maxLength + ", " +
                    "title: " + title() + ", " +
                    "shareUrl: " + shareUrl());
        }
        // The title goes in front of the space and URL, limited to what remains: maxLength 20 with
        // a 12-character URL leaves 20 - 13 = 7 for the title.
        result.insert(0, ShareKitHelper.abbreviate(title(), maxLength));
        return result.toString();
    }
}
