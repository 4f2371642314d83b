/*
 * Defines a logging sink for show and click events and the parameter object handed to it. A
 * LogParam is created by a static factory, which fixes its type, action and name. Chained setters
 * then fill optional fields; each stores one value and returns the same instance. The finished
 * object goes to logClickEvent or logShowEvent.
 */
package com.velbeno.gifshow.detail.listener;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.activity.GifshowActivity;

import androidx.annotation.NonNull;

import app.provider.Applier2;

import java.util.List;

public interface LogListener {
    /**
     * Only type, action, name and index are final; every other field keeps its default (null,
     * false or 0) until a setter assigns it.
     */
    public static class LogParam {
        public String mAction2;
        public final int mAction;
        public String mClickUserId;
        public Applier2<ClientContent.ContentPackage> mContentPackageProcessor;
        public int mDirection = 0;
        public int mElementStatus = 0;
        public final int mIndex;
        public boolean mIsWithLogPage;
        public String mKsOrderId;
        public final String mName;
        public String mParams;
        public ClientContent.PhotoSeekBarDragPackage mSeekBarDragPackage;
        public final int mType;
        public ClientEvent.UrlPackage mUrlPackage;
        public List<User> mUserList;
        public ClientContent.UserPackage mUserPackage;
        public double mValue;

        public View mView;

        /**
         * Leaves mIndex at 0; since the field is final and has no setter, the four-argument
         * constructor is the only way to give it another value.
         */
        public LogParam(int type, int action, String name) {
            this.mType = type;
            this.mAction = action;
            this.mName = name;
            this.mIndex = 0;
        }

        public LogParam(int type, int action, String name, int index) {
            this.mType = type;
            this.mAction = action;
            this.mName = name;
            this.mIndex = index;
        }

        /**
         * Returns the given package untouched, so here it does nothing; a subclass can override it
         * to fill in extra fields.
         */
        @NonNull
        public ClientContent.ContentPackage expandContentPackage(@NonNull ClientContent.ContentPackage contentPackage) {
            return contentPackage;
        }

        /**
         * Setters store the value unchecked and return this so calls chain, e.g. clickLogParam(1,
         * "x").setValue(2.5).setStatus(1).
         */
        public LogParam setClickUserId(String clickUserId) {
            this.mClickUserId = clickUserId;
            return this;
        }

        public LogParam setKsOrderId(String ksOrderId) {
            this.mKsOrderId = ksOrderId;
            return this;
        }

        public LogParam setValue(double value) {
            this.mValue = value;
            return this;
        }

        public LogParam setUserPackage(ClientContent.UserPackage userPackage) {
            this.mUserPackage = userPackage;
            return this;
        }

        public LogParam setUserList(List<User> userList) {
            this.mUserList = userList;
            return this;
        }

        public LogParam setContentPackageProcessor(Applier2<ClientContent.ContentPackage> processor) {
            this.mContentPackageProcessor = processor;
            return this;
        }

        public LogParam setUrlPackage(ClientEvent.UrlPackage urlPackage) {
            this.mUrlPackage = urlPackage;
            return this;
        }

        public LogParam setParams(String params) {
            this.mParams = params;
            return this;
        }

        public LogParam setWithLogPage(boolean withLogPage) {
            this.mIsWithLogPage = withLogPage;
            return this;
        }

        public LogParam setStatus(int status) {
            this.mElementStatus = status;
            return this;
        }

        public LogParam setView(View view) {
            this.mView = view;
            return this;
        }

        public LogParam setDirection(int direction) {
            this.mDirection = direction;
            return this;
        }

        public LogParam setSeekBarDragPackage(ClientContent.PhotoSeekBarDragPackage packageBuilder) {
            this.mSeekBarDragPackage = packageBuilder;
            return this;
        }

        public LogParam setAction2(String action2) {
            this.mAction2 = action2;
            return this;
        }

        /**
         * Show factories use type 0, click factories type 1.
         */
        public static LogParam showLogParam(int action, String name) {
            return new LogParam(0, action, name);
        }

        /**
         * String-action variant: mAction is fixed at 0 and the action is carried in mAction2
         * instead.
         */
        public static LogParam showLogParam(String action2, String name) {
            return new LogParam(0, 0, name).setAction2(action2);
        }

        public static LogParam clickLogParam(int action, String name) {
            return new LogParam(1, action, name);
        }

        /**
         * The only factory that sets mIndex; the others leave it at 0.
         */
        public static LogParam clickLogParam(int action, String name, int index) {
            return new LogParam(1, action, name, index);
        }

        public static LogParam clickLogParam(String action2, String name) {
            return new LogParam(1, 0, name).setAction2(action2);
        }
    }

    /**
     * Logs a click described by the parameter; what the returned activity is depends on the
     * implementation.
     */
    GifshowActivity logClickEvent(LogParam logParam);

    /**
     * Logs a show event from the same kind of parameter and returns nothing.
     */
    void logShowEvent(LogParam logParam);
}
