/*
 * Collects the fields of one click through chained setters and turns them into a click event with
 * log(). A caller creates an instance with an event id and either a numeric action or a string
 * action2, sets any optional fields, then calls log(); the setters only store values and each
 * returns the same object. log() copies the fields into a fresh ElementPackage, adds an
 * AreaPackage when an area is set, and hands them to one of two Logger.logClickEvent overloads.
 */
package com.velbeno.gifshow.log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

public final class ClickLogger {

    /**
     * May be null or empty; together with mArea it decides which Logger overload log() uses.
     */
    public final String mEventId;
    public String mElementName = "";
    public int mElementType = 0;
    public int mElementAction = 0;
    public String mElementAction2;
    public double mElementValue = 0;
    public int mElementStatus = 0;
    public int mElementIndex = 0;
    /**
     * Defaults to 1 and is passed to Logger on both paths.
     */
    public int mClickEventType = 1;
    public int mDirection = 0;
    public String mParams;
    public ClientContentWrapper.ContentWrapper mContentWrapper = null;
    public ClientContent.ContentPackage mContentPackage = null;
    public String mMessage = "";
    public String mArea;


    /**
     * Same as calling the matching constructor; no extra setup is done.
     */
    public static ClickLogger newInstance(String eventId, int elementAction) {
        ClickLogger clickLogger = new ClickLogger(eventId, elementAction);
        return clickLogger;
    }

    public static ClickLogger newInstance(String eventId, String elementAction2) {
        ClickLogger clickLogger = new ClickLogger(eventId, elementAction2);
        return clickLogger;
    }

    /**
     * The other action field keeps its default (0 or null), so each constructor sets exactly one
     * of action and action2.
     */
    public ClickLogger(String eventId, @NonNull String elementAction2) {
        mEventId = eventId;
        mElementAction2 = elementAction2;
    }

    public ClickLogger(String eventId, int elementAction) {
        mEventId = eventId;
        mElementAction = elementAction;
    }

    public ClickLogger area(String area) {
        mArea = area;
        return this;
    }

    public ClickLogger clickEventType(int clickEventType) {
        mClickEventType = clickEventType;
        return this;
    }

    public ClickLogger direction(int direction) {
        mDirection = direction;
        return this;
    }

    public ClickLogger contentWrapper(ClientContentWrapper.ContentWrapper contentWrapper) {
        mContentWrapper = contentWrapper;
        return this;
    }

    public ClickLogger contentPackage(ClientContent.ContentPackage contentPackage) {
        mContentPackage = contentPackage;
        return this;
    }

    public ClickLogger elementName(String elementName) {
        mElementName = elementName;
        return this;
    }

    public ClickLogger elementType(int elementType) {
        mElementType = elementType;
        return this;
    }

    public ClickLogger elementValue(double elementValue) {
        mElementValue = elementValue;
        return this;
    }

    public ClickLogger elementStatus(int elementStatus) {
        mElementStatus = elementStatus;
        return this;
    }

    public ClickLogger elementIndex(int elementIndex) {
        mElementIndex = elementIndex;
        return this;
    }

    public ClickLogger message(String message) {
        mMessage = message;
        return this;
    }

    public ClickLogger params(String paramsStr) {
        mParams = paramsStr;
        return this;
    }

    public void log() {

        // In debug builds a logger with action 0 and empty action2 fails fast; in release it still
        // logs, with both action fields empty.
        if (mElementAction == 0 && TextUtils.isEmpty(mElementAction2) && GlobalConfig.DEBUG) {
            throw new IllegalArgumentException("action 或者 action2必须有一个有效");
        }

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // Null strings become "" before going into the package, so name, params and action2 are
        // never null there.
        elementPackage.name = TextUtils.emptyIfNull(mElementName);
        elementPackage.action = mElementAction;
        elementPackage.type = mElementType;
        elementPackage.value = mElementValue;
        elementPackage.status = mElementStatus;
        elementPackage.index = mElementIndex;
        elementPackage.params = TextUtils.emptyIfNull(mParams);
        elementPackage.action2 = TextUtils.emptyIfNull(mElementAction2);

        ClientEvent.AreaPackage areaPackage = null;

        if (!TextUtils.isEmpty(mArea)) {
            areaPackage = new ClientEvent.AreaPackage();
            areaPackage.name = mArea;
        }


        // Example: with no event id and no area the short overload is used, which receives neither
        // mEventId nor mDirection; setting either one, e.g. area("top"), switches to the long
        // overload, which also gets the direction and the area package.
        if (TextUtils.isEmpty(mEventId) && areaPackage == null) {
            Logger.logClickEvent(TextUtils.emptyIfNull(mMessage), mClickEventType, elementPackage, mContentPackage,
                    mContentWrapper, false);
        } else {

            Logger.logClickEvent(mEventId, null, TextUtils.emptyIfNull(mMessage), mClickEventType, mDirection, elementPackage,areaPackage,
                    mContentPackage, mContentWrapper, false,
                    null, null);

        }
    }



}
