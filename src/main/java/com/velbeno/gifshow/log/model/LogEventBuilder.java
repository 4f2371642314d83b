/*
 * Turns builder state into nano ClientEvent messages for logging. SearchEventBuilder and
 * TaskEventBuilder only collect values through chained setters. The static getSearchEvent and
 * getTaskEvent then read those values through the getters and copy them field by field into a
 * fresh SearchEvent or TaskEvent. ResultPackageBuilder instead builds its own ResultPackage, which
 * can be attached to a task through TaskEventBuilder.setResultPackage. Message objects and arrays
 * are assigned by reference, so a produced event shares them with the builder.
 */
package com.velbeno.gifshow.log.model;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

public final class LogEventBuilder {

    /**
     * Plain value collector whose setters do no validation; unset ints stay 0 and unset references
     * stay null. getSearchEvent reads type, keyword, source, result packages and URL package, but
     * not the real-time flag.
     */
    public static class SearchEventBuilder {
        public int mType;
        public String mKeyword;
        public int mSource;
        /**
         * Placed on the event by reference, so changing the array after getSearchEvent also
         * changes the event.
         */
        public ClientContent.SearchResultPackage[] mSearchResultPackages;
        public boolean mRealTime;
        public ClientEvent.UrlPackage mUrlPackage;

        public SearchEventBuilder() {}

        /**
         * Equivalent to the public no-argument constructor.
         */
        public static SearchEventBuilder newBuilder() {
            return new SearchEventBuilder();
        }

        public SearchEventBuilder setType(int type) {
            mType = type;
            return this;
        }

        public SearchEventBuilder setKeyword(String keyword) {
            mKeyword = keyword;
            return this;
        }

        public SearchEventBuilder setSource(int source) {
            mSource = source;
            return this;
        }

        public SearchEventBuilder setSearchResultPackages(ClientContent.SearchResultPackage[] resultPackages) {
            mSearchResultPackages = resultPackages;
            return this;
        }

        public SearchEventBuilder setRealTime(boolean realTime) {
            mRealTime = realTime;
            return this;
        }

        public SearchEventBuilder setUrlPackage(ClientEvent.UrlPackage urlPackage) {
            mUrlPackage = urlPackage;
            return this;
        }

        public int getType() {
            return mType;
        }

        public String getKeyword() {
            return mKeyword;
        }

        public int getSource() {
            return mSource;
        }

        public ClientContent.SearchResultPackage[] getSearchResultPackages() {
            return mSearchResultPackages;
        }

        public boolean isRealTime() {
            return mRealTime;
        }

        public ClientEvent.UrlPackage getUrlPackage() {
            return mUrlPackage;
        }
    }

    /**
     * Unlike the other two builders, this one produces its message itself through build instead of
     * through a static helper.
     */
    public static class ResultPackageBuilder {

        public int mDomain;
        public int mCode;
        public String mMessage;
        public long mTimeCost;

        public ResultPackageBuilder() {}

        public static ResultPackageBuilder newBuilder() {
            return new ResultPackageBuilder();
        }

        /**
         * Creates a new ResultPackage on every call from the current field values, so the builder
         * can be reused and later setter calls leave packages already built unchanged. Any value
         * never set goes out as 0, or as null for the message.
         */
        public ClientEvent.ResultPackage build() {
            ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
            resultPackage.domain = mDomain;
            resultPackage.code = mCode;
            resultPackage.message = mMessage;
            resultPackage.timeCost = mTimeCost;
            return resultPackage;
        }

        public ResultPackageBuilder setDomain(int domain) {
            mDomain = domain;
            return this;
        }

        public ResultPackageBuilder setCode(int code) {
            mCode = code;
            return this;
        }

        public ResultPackageBuilder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public ResultPackageBuilder setTimeCost(long timeCost) {
            mTimeCost = timeCost;
            return this;
        }

        public int getDomain() {
            return mDomain;
        }

        public int getCode() {
            return mCode;
        }

        public String getMessage() {
            return mMessage;
        }

        public long getTimeCost() {
            return mTimeCost;
        }
    }

    /**
     * Status and action are final and chosen at construction through one of two constructors;
     * every other value is optional and set through chained setters.
     */
    public static class TaskEventBuilder {
        public CommonParams mCommonParams;
        public final int mStatus;
        public final int mAction;
        public final String mAction2;
        public ClientEvent.ResultPackage mResultPackage;
        public ClientContent.ContentPackage mContentPackage;
        public String mSessionId;
        public int mTrigger;
        public ClientTaskDetail.TaskDetailPackage mTaskDetailPackage;
        /**
         * Starts at 1.0f, so a task built without setRatio reports a ratio of one rather than
         * zero.
         */
        public float mRatio = 1.0f;
        public ClientEvent.ElementPackage mElementPackage;
        public ClientEvent.ElementPackage mRefererElement;
        public ClientEvent.UrlPackage mUrlPackage;
        public ClientEvent.UrlPackage mRefererUrl;
        public String mContentWrapperStr;
        public ClientContentWrapper.ContentWrapper mContentWrapper;
        public boolean mRealTime;

        /**
         * Numeric-action form: mAction2 becomes the empty string, so getAction2 still returns a
         * non-null value. newBuilder(2, 7), for example, yields action 7 and action2 "".
         */
        public TaskEventBuilder(int status, int action) {
            mStatus = status;
            mAction = action;
            mAction2 = "";
        }

        /**
         * String-action form: mAction is fixed at 0 and action2 is stored as passed. getTaskEvent
         * writes both fields, so a task built this way carries action 0 next to its action2 text.
         */
        public TaskEventBuilder(int status, @NonNull String action2) {
            mStatus = status;
            mAction2 = action2;
            mAction = 0;
        }

        public static TaskEventBuilder newBuilder(int status, int action) {
            return new TaskEventBuilder(status, action);
        }


        /**
         * Overloaded by the ContentWrapper version below, and the two fill separate fields. A bare
         * null argument does not compile, because both overloads match. getTaskEvent copies only
         * this string form into the event.
         */
        public TaskEventBuilder setContentWrapper(String contentWrapper) {
            mContentWrapperStr = contentWrapper;
            return this;
        }


        public TaskEventBuilder setCommonParams(CommonParams commonParams) {
            mCommonParams = commonParams;
            return this;
        }

        public TaskEventBuilder setResultPackage(ClientEvent.ResultPackage resultPackage) {
            mResultPackage = resultPackage;
            return this;
        }

        public TaskEventBuilder setContentPackage(ClientContent.ContentPackage contentPackage) {
            mContentPackage = contentPackage;
            return this;
        }

        public TaskEventBuilder setSessionId(String sessionId) {
            mSessionId = sessionId;
            return this;
        }

        public TaskEventBuilder setTrigger(int trigger) {
            mTrigger = trigger;
            return this;
        }

        public TaskEventBuilder setTaskDetailPackage(ClientTaskDetail.TaskDetailPackage taskDetailPackage) {
            mTaskDetailPackage = taskDetailPackage;
            return this;
        }

        public TaskEventBuilder setRatio(float ratio) {
            mRatio = ratio;
            return this;
        }

        public TaskEventBuilder setElementPackage(ClientEvent.ElementPackage elementPackage) {
            mElementPackage = elementPackage;
            return this;
        }

        public TaskEventBuilder setRefererElementPackage(ClientEvent.ElementPackage elementPackage) {
            mRefererElement = elementPackage;
            return this;
        }

        public TaskEventBuilder setUrlPackage(ClientEvent.UrlPackage urlPackage) {
            mUrlPackage = urlPackage;
            return this;
        }

        public TaskEventBuilder setRefererUrlPackage(ClientEvent.UrlPackage urlPackage) {
            mRefererUrl = urlPackage;
            return this;
        }

        public TaskEventBuilder setContentWrapper(ClientContentWrapper.ContentWrapper wrapper) {
            // Fills mContentWrapper, which getTaskEvent does not read; the value is reachable only
            // through getContentWrapper.
            mContentWrapper  = wrapper;
            return this;
        }

        public TaskEventBuilder setRealTime(boolean isRealTime) {
            mRealTime = isRealTime;
            return this;
        }

        public static TaskEventBuilder newBuilder(int status, @NonNull String action2) {
            return new TaskEventBuilder(status, action2);
        }

        public CommonParams getCommonParams() {
            return mCommonParams;
        }

        public int getAction() {
            return mAction;
        }

        @NonNull
        public String getAction2() {
            return mAction2;
        }

        public int getStatus() {
            return mStatus;
        }

        public ClientEvent.ResultPackage getResultPackage() {
            return mResultPackage;
        }

        public ClientContent.ContentPackage getContentPackage() {
            return mContentPackage;
        }

        public String getSessionId() {
            return mSessionId;
        }

        public int getTrigger() {
            return mTrigger;
        }

        public ClientTaskDetail.TaskDetailPackage getTaskDetailPackage() {
            return mTaskDetailPackage;
        }

        public float getRatio() {
            return mRatio;
        }

        public ClientEvent.ElementPackage getElementPackage() {
            return mElementPackage;
        }

        public ClientEvent.UrlPackage getUrlPackage() {
            return mUrlPackage;
        }

        public String getContentWrapperStr() {
            return mContentWrapperStr;
        }

        public ClientEvent.UrlPackage getRefererUrl() {
            return mRefererUrl;
        }

        public ClientEvent.ElementPackage getRefererElement() {
            return mRefererElement;
        }

        public ClientContentWrapper.ContentWrapper  getContentWrapper() {
            return mContentWrapper;
        }

        public boolean isRealTime() {
            return mRealTime;
        }
    }

    /**
     * Builds a fresh SearchEvent on each call. The keyword passes through TextUtils.emptyIfNull
     * before assignment. Type, source, the result-package array and the URL package are copied
     * straight from the getters, so null references stay null.
     */
    public static ClientEvent.SearchEvent getSearchEvent(SearchEventBuilder builder) {
        ClientEvent.SearchEvent searchEvent = new ClientEvent.SearchEvent();
        searchEvent.keyword = TextUtils.emptyIfNull(builder.getKeyword());
        searchEvent.type = builder.getType();
        searchEvent.source = builder.getSource();
        searchEvent.searchResultPackage = builder.getSearchResultPackages();
        searchEvent.urlPackage = builder.getUrlPackage();
        return searchEvent;
    }

    /**
     * Builds a fresh TaskEvent from the builder's getters. The three string values (action2,
     * sessionId and the string form of the content wrapper) pass through
     * TextUtils.sanityCheckNull, while the numeric and message values are copied directly. The
     * referer element and URL go to referElementPackage and referUrlPackage. Common params, the
     * ContentWrapper message and the real-time flag are not read here.
     */
    public static ClientEvent.TaskEvent getTaskEvent(TaskEventBuilder builder) {
        ClientEvent.TaskEvent taskEvent = new ClientEvent.TaskEvent();
        taskEvent.action = builder.getAction();
        taskEvent.action2 = TextUtils.sanityCheckNull(builder.getAction2());
        taskEvent.status = builder.getStatus();
        taskEvent.resultPackage = builder.getResultPackage();
        taskEvent.contentPackage = builder.getContentPackage();
        taskEvent.sessionId = TextUtils.sanityCheckNull(builder.getSessionId());
        taskEvent.trigger = builder.getTrigger();
        taskEvent.taskDetailPackage = builder.getTaskDetailPackage();
        taskEvent.ratio = builder.getRatio();
        taskEvent.elementPackage = builder.getElementPackage();
        taskEvent.urlPackage = builder.getUrlPackage();
        taskEvent.referElementPackage = builder.getRefererElement();
        taskEvent.referUrlPackage = builder.getRefererUrl();
        taskEvent.contentWrapper = TextUtils.sanityCheckNull(builder.getContentWrapperStr());
        return taskEvent;
    }
}
