/*
 * Describes one page view as an immutable value made through Builder: name, identity, event id,
 * action type, status, page type, params, details, common params and creation duration. builder()
 * presets an empty event id and identity plus CLICK, SUCCESS and NATIVE, so callers usually set
 * only the name and whatever differs. build() fills an empty identity from the name before
 * autoBuild(), then passes name and identity to Utils.checkAllNotNullOrEmpty.
 */
package com.kwai.middleware.azeroth.logger;

import android.os.Bundle;

import androidx.annotation.StringDef;

import com.velbeno.utility.TextUtils;
import com.kwai.middleware.azeroth.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @see {@link Page.PageType}
 * @see {@link Page.ActionType}
 * @see {@link Page.Status}
 */
public abstract class Page {

    @StringDef({PageType.H5, PageType.NATIVE, PageType.MINA, PageType.UNKNOWN_PAGE_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        String H5 = "H5"; // h5
        String NATIVE = "NATIVE"; // native app
        String MINA = "MINA"; // miniapp
        String UNKNOWN_PAGE_TYPE = "UNKNOWN_PAGE_TYPE";
    }

    @StringDef({ActionType.UP_PULL, ActionType.RIGHT_PULL, ActionType.LEFT_PULL, ActionType.DOWN_PULL, ActionType.CLICK, ActionType.UNKNOWN_ACTION_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
        String UP_PULL = "UP_PULL";
        String RIGHT_PULL = "RIGHT_PULL";
        String LEFT_PULL = "LEFT_PULL";
        String DOWN_PULL = "DOWN_PULL";
        String CLICK = "CLICK";
        String UNKNOWN_ACTION_TYPE = "UNKNOWN_ACTION_TYPE";
    }

    @StringDef({Status.FAIL, Status.SUCCESS, Status.UNKNOWN_STATUS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        String FAIL = "FAIL";
        String SUCCESS = "SUCCESS";
        String UNKNOWN_STATUS = "UNKNOWN_STATUS";
    }

    public abstract String name();

    public abstract String identity();

    // page 唯一事件id
    public abstract String eventId();

    @ActionType
    public abstract String actionType();

    @Status
    public abstract String status();

    @PageType
    public abstract String pageType();

    public abstract String params();

    public abstract String details();

    public abstract CommonParams commonParams();

    /**
     * Creation time cost as a boxed Long; JsBridgeLogger fills it from "timeCost", using 0 when
     * the key is missing.
     */
    public abstract Long createDuration();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_Page.Builder()
                .eventId("")
                .identity("")
                .actionType(ActionType.CLICK)
                .status(Status.SUCCESS)
                .pageType(PageType.NATIVE);
    }

    public static abstract class Builder {
        public abstract Builder name(String val);

        public abstract String name();

        public abstract Builder eventId(String val);

        public abstract Builder identity(String val);

        public abstract String identity();

        public abstract Builder actionType(@ActionType String val);

        public abstract Builder status(@Status String val);

        public abstract Builder pageType(@PageType String val);

        public abstract Builder params(String val);

        /**
         * Converts a Bundle to its string form through BundleAdapter.flattenBundle and stores it
         * via the String overload.
         */
        public Builder params(Bundle params) {
            return params(BundleAdapter.flattenBundle(params));
        }

        public abstract Builder details(String val);

        public abstract Builder commonParams(CommonParams val);

        public abstract Builder createDuration(Long val);

        public Page build() {
            // Because builder() starts identity at "", a page built with only name("home") ends
            // with identity "home"; a non-empty identity such as "home#2" is kept as is.
            if (TextUtils.isEmpty(identity())) {
                identity(name());
            }
            Page page = autoBuild();
            Utils.checkAllNotNullOrEmpty(page.name(), page.identity());
            return page;
        }

        public abstract Page autoBuild();
    }
}
