/*
 * Board description read from JSON, with a type enum. The two shown flags are transient, so
 * neither Java serialization nor Gson's default rules keep them.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import app.ui.strings2.StringIds;

import java.io.Serializable;

public class KwaiBoardInfo implements Serializable {
    public static final long serialVersionUID = -2042529392567221486L;
    @SerializedName("bannerIconUrl")
    public String mBannerIconUrl;
    @SerializedName("bannerLinkUrl")
    public String mBannerLinkUrl;
    public transient boolean mBannerShown;
    @SerializedName("boardId")
    public long mBoardId;
    @SerializedName("boardName")
    public String mBoardName;
    /**
     * Both resource ids start at -1 rather than 0.
     */
    public int mDefaultBannerRes = -1;
    public int mTabMaskRes = -1;
    public transient boolean mTabShown;
    @SerializedName("type")
    public Type mType;

    public enum Type {
        /**
         * Gson maps the serialized value "1" to this constant and "2" to TAG. The int passed here
         * is the same number, and toInt returns it.
         */
        @SerializedName("1") SERACH_HOT(true, 1, StringIds.search_hot_billboard),
        @SerializedName("2") TAG(false, 2, StringIds.tag_hot_events);
        
        public final int mDefaultTitleRes;
        public final boolean mOnlyOneRankList;
        public final int mTypeInt;

        private Type(boolean onlyOneRankList, int typeInt, int defaultTitleRes) {
            this.mOnlyOneRankList = onlyOneRankList;
            this.mTypeInt = typeInt;
            this.mDefaultTitleRes = defaultTitleRes;
        }

        public int toInt() {
            return this.mTypeInt;
        }

        public boolean hasOnlyOneRankList() {
            return this.mOnlyOneRankList;
        }

        public int getDefaultTitleRes() {
            return this.mDefaultTitleRes;
        }

        /**
         * Searches the constants one by one on mTypeInt: 2 gives TAG, and an unknown value such as
         * 3 gives null.
         */
        public static Type valueOf(int i) {
            for (Type type : values()) {
                if (type.toInt() == i) {
                    return type;
                }
            }
            return null;
        }
    }
}
