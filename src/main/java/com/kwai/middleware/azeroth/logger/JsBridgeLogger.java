/*
 * Turns JSON strings sent from an H5 page into logger calls. handleJSInterfaceParams reads a
 * wrapper whose "type" picks a handler and whose "data" is serialized back to a string. Each
 * handler parses that string and fills one event builder with optString-style reads, where missing
 * keys become empty strings, or 0 for timeCost. It then attaches CommonParams marked with the H5
 * container and hands the result to Azeroth.get().getLogger(). Every public entry point catches
 * any Exception, logs it only in debug mode, and rethrows it only when mThrowException is true;
 * with the flag off, bad input is dropped without a trace.
 */
package com.kwai.middleware.azeroth.logger;

import android.util.Log;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.skywalker.utils.JsonUtils;

public class JsBridgeLogger {
    public static final String TAG = "JsBridgeLogger";
    /**
     * When true, every handler rethrows the caught exception to its caller after logging; the
     * no-arg constructor sets it from Azeroth's debug mode, and it stays public and mutable.
     */
    public boolean mThrowException;

    public static final String EVENT_ID = "eventId";

    /**
     * TYPE and METHOD_TYPE share the key "type" but are read at different levels: METHOD_TYPE on
     * the wrapper to pick the handler, TYPE inside "data" as the event's own type.
     */
    public static final String TYPE = "type";
    public static final String METHOD_TYPE = "type";
    public static final String METHOD_DATA = "data";

    // CommonParams
    public static final String CONTENT_PACKAGE = "contentPackage";
    public static final String SERVICE_NAME = "serviceName";
    public static final String SUB_BIZ = "subBiz";
    public static final String NEED_ENCRYPT = "needEncrypt";
    public static final String REALTIME = "realtime";
    public static final String H5_EXTRA_ATTR = "h5ExtraAttr";

    // Page Action
    public static final String ACTION_TYPE = "actionType";
    public static final String STATUS = "status";

    // page
    public static final String PAGE = "page";
    public static final String URL_PAGE = "urlPage";
    public static final String IDENTITY = "identity";
    public static final String PAGE_TYPE = "pageType";
    public static final String PARAMS = "params";

    public static final String TIME_COST = "timeCost";

    // Custom State Event
    public static final String KEY = "key";
    public static final String VALUE = "value";

    // Element
    public static final String ACTION = "action";

    // Exception
    public static final String MESSAGE = "message";

    // Task
    public static final String OPERATION_TYPE = "operationType";
    public static final String OPERATION_DIRECTION = "operationDirection";
    public static final String SESSION_ID = "sessionId";

    // ProtoBuffer
    public static final String PAYLOAD = "payload";


    /**
     * Ties exception rethrowing to Azeroth's debug mode, so debug builds surface bad bridge input
     * to the caller.
     */
    public JsBridgeLogger() {
        this(Azeroth.get().isDebugMode());
    }

    public JsBridgeLogger(boolean throwException) {
        mThrowException = throwException;
    }

    /**
     * Builds CommonParams for every event with the container fixed to H5. A null object yields
     * only that container; otherwise serviceName maps to sdkName, and missing fields fall back to
     * empty strings or false.
     */
    private CommonParams buildCommonParams(JsonObject jsonObj) {
        CommonParams.Builder commonBuilder = CommonParams.builder()
                .container(PlatformContainer.H5);
        if (jsonObj == null) {
            return commonBuilder.build();
        }
        return commonBuilder
                .sdkName(JsonUtils.optString(jsonObj, SERVICE_NAME, ""))
                .subBiz(JsonUtils.optString(jsonObj, SUB_BIZ, ""))
                .needEncrypt(JsonUtils.optBoolean(jsonObj, NEED_ENCRYPT, false))
                .realtime(JsonUtils.optBoolean(jsonObj, REALTIME, false))
                .h5ExtraAttr(JsonUtils.optString(jsonObj, H5_EXTRA_ATTR, ""))
                .build();
    }

    /**
     * Returns null unless the object has a "urlPage" member. From that member, "page" becomes the
     * page name and "identity" the identity, and build(null) leaves activity null and copies the
     * name into an empty identity. For example, {"page":"home"} gives name and identity "home".
     */
    private PageTag buildPageTag(JsonObject jsonObj) {
        if (jsonObj == null || !jsonObj.has(URL_PAGE)) {
            return null;
        }
        JsonObject referPage = jsonObj.getAsJsonObject(URL_PAGE);
        if (referPage == null) {
            return null;
        }
        return PageTag.builder()
                .pageName(JsonUtils.optString(referPage, PAGE, ""))
                .pageIdentity(JsonUtils.optString(referPage, IDENTITY, ""))
                .build(null);
    }

    public void handleJSInterfaceParams(String params) {
        try {
            // Expected shape is {"type":"addTaskEvent","data":{...}}; the data element is turned
            // back into text because each handler takes a JSON string, so the payload is parsed
            // twice.
            JsonObject jsonObj = JsonUtils.JSON_PARSER.parse(params).getAsJsonObject();
            String type = JsonUtils.optString(jsonObj, METHOD_TYPE, "");
            String json = JsonUtils.optElement(jsonObj, METHOD_DATA).toString();
            switch (type) {
                case "setCurrentPage":
                    setCurrentPage(json);
                    return;
                case "addElementShowEvent":
                    addElementShowEvent(json);
                    return;
                case "addTaskEvent":
                    addTaskEvent(json);
                    return;
                case "addCustomStatEvent":
                    addCustomStatEvent(json);
                    return;
                case "addExceptionEvent":
                    addExceptionEvent(json);
                    return;
                case "addCustomProtoEvent":
                    addCustomProtoEvent(json);
                    return;
                default:
                    // An unknown type lands in the catch below and is treated like any parse
                    // failure: logged in debug mode and rethrown only when mThrowException is set.
                    throw new IllegalArgumentException("type don't exist mapping");
            }
        } catch (Exception e) {
            if (Azeroth.get().isDebugMode()) {
                Log.e(TAG, "", e);
            }
            if (mThrowException) {
                // Rethrowing the caught Exception compiles because the try body throws only
                // unchecked exceptions.
                throw e;
            }
        }
    }

    /**
     * Maps the page JSON onto Page.builder(). Each missing key yields an empty string, so the
     * builder defaults for actionType, status and pageType are replaced by empty strings. An empty
     * identity is later filled from the page name by Page.Builder.build().
     */
    public void setCurrentPage(String json) {
        try {
            JsonObject pageObj = JsonUtils.JSON_PARSER.parse(json).getAsJsonObject();
            Page page = Page.builder()
                    .eventId(JsonUtils.optString(pageObj, EVENT_ID, ""))
                    .name(JsonUtils.optString(pageObj, PAGE, ""))
                    .identity(JsonUtils.optString(pageObj, IDENTITY, ""))
                    .actionType(JsonUtils.optString(pageObj, ACTION_TYPE, ""))
                    .status(JsonUtils.optString(pageObj, STATUS, ""))
                    .pageType(JsonUtils.optString(pageObj, PAGE_TYPE, ""))
                    .createDuration(JsonUtils.optLong(pageObj, TIME_COST, 0L))
                    .params(JsonUtils.optStringEvenIfNotPrimitive(pageObj, PARAMS, ""))
                    .details(JsonUtils.optStringEvenIfNotPrimitive(pageObj, CONTENT_PACKAGE, ""))
                    .commonParams(buildCommonParams(pageObj))
                    .build();
            Azeroth.get().getLogger().setCurrentPage(page);
        } catch (Exception e) {
            if (Azeroth.get().isDebugMode()) {
                Log.e(TAG, "", e);
            }
            if (mThrowException) {
                throw e;
            }
        }
    }

    /**
     * Reports an element show event; the optional "urlPage" object becomes the PageTag passed
     * alongside it, or null when absent.
     */
    public void addElementShowEvent(String json) {
        try {
            JsonObject elementObj = JsonUtils.JSON_PARSER.parse(json).getAsJsonObject();
            ElementShowEvent elementShowEvent = ElementShowEvent.builder()
                    .eventId(JsonUtils.optString(elementObj, EVENT_ID, ""))
                    .action(JsonUtils.optString(elementObj, ACTION, ""))
                    .params(JsonUtils.optStringEvenIfNotPrimitive(elementObj, PARAMS, ""))
                    .details(JsonUtils.optStringEvenIfNotPrimitive(elementObj, CONTENT_PACKAGE, ""))
                    .commonParams(buildCommonParams(elementObj))
                    .build();
            Azeroth.get().getLogger().addElementShowEvent(elementShowEvent, buildPageTag(elementObj));
        } catch (Exception e) {
            if (Azeroth.get().isDebugMode()) {
                Log.e(TAG, "", e);
            }
            if (mThrowException) {
                throw e;
            }
        }
    }


    /**
     * Copies the task fields one to one. A missing "action" leaves an empty string, which
     * TaskEvent.Builder.build() passes to Utils.checkAllNotNullOrEmpty, and missing type, status
     * and operation fields replace the builder defaults with empty strings.
     */
    public void addTaskEvent(String json) {
        try {
            JsonObject taskObj = JsonUtils.JSON_PARSER.parse(json).getAsJsonObject();
            TaskEvent taskEvent = TaskEvent.builder()
                    .eventId(JsonUtils.optString(taskObj, EVENT_ID, ""))
                    .action(JsonUtils.optString(taskObj, ACTION, ""))
                    .type(JsonUtils.optString(taskObj, TYPE, ""))
                    .status(JsonUtils.optString(taskObj, STATUS, ""))
                    .operationType(JsonUtils.optString(taskObj, OPERATION_TYPE, ""))
                    .operationDirection(JsonUtils.optString(taskObj, OPERATION_DIRECTION, ""))
                    .sessionId(JsonUtils.optString(taskObj, SESSION_ID, ""))
                    .params(JsonUtils.optStringEvenIfNotPrimitive(taskObj, PARAMS, ""))
                    .details(JsonUtils.optStringEvenIfNotPrimitive(taskObj, CONTENT_PACKAGE, ""))
                    .commonParams(buildCommonParams(taskObj))
                    .build();
            Azeroth.get().getLogger().addTaskEvent(taskEvent, buildPageTag(taskObj));
        } catch (Exception e) {
            if (Azeroth.get().isDebugMode()) {
                Log.e(TAG, "", e);
            }
            if (mThrowException) {
                throw e;
            }
        }
    }

    /**
     * A custom stat event needs only eventId, key and value plus common params; value is read with
     * optStringEvenIfNotPrimitive, unlike key.
     */
    public void addCustomStatEvent(String json) {
        try {
            JsonObject customStatObj = JsonUtils.JSON_PARSER.parse(json).getAsJsonObject();
            CustomStatEvent customStatEvent = CustomStatEvent.builder()
                    .eventId(JsonUtils.optString(customStatObj, EVENT_ID, ""))
                    .key(JsonUtils.optString(customStatObj, KEY, ""))
                    .value(JsonUtils.optStringEvenIfNotPrimitive(customStatObj, VALUE, ""))
                    .commonParams(buildCommonParams(customStatObj))
                    .build();
            Azeroth.get().getLogger().addCustomStatEvent(customStatEvent);
        } catch (Exception e) {
            if (Azeroth.get().isDebugMode()) {
                Log.e(TAG, "", e);
            }
            if (mThrowException) {
                throw e;
            }
        }
    }

    /**
     * ExceptionEvent.builder() presets type "EXCEPTION", but the later type(...) call uses the
     * String overload and replaces it with the JSON "type", or an empty string if absent. An
     * absent message reaches ExceptionEvent's build check as an empty string.
     */
    public void addExceptionEvent(String json) {
        try {
            JsonObject exceptionObj = JsonUtils.JSON_PARSER.parse(json).getAsJsonObject();
            ExceptionEvent exceptionEvent = ExceptionEvent.builder()
                    .eventId(JsonUtils.optString(exceptionObj, EVENT_ID, ""))
                    .message(JsonUtils.optString(exceptionObj, MESSAGE, ""))
                    .type(JsonUtils.optString(exceptionObj, TYPE, ""))
                    .commonParams(buildCommonParams(exceptionObj))
                    .build();
            Azeroth.get().getLogger().addExceptionEvent(exceptionEvent);
        } catch (Exception e) {
            if (Azeroth.get().isDebugMode()) {
                Log.e(TAG, "", e);
            }
            if (mThrowException) {
                throw e;
            }
        }
    }

    /**
     * Reads eventId, type and payload all as plain strings and forwards them together with H5
     * common params.
     */
    public void addCustomProtoEvent(String json) {
        try {
            JsonObject customProtoEventObj = JsonUtils.JSON_PARSER.parse(json).getAsJsonObject();
            String eventId = JsonUtils.optString(customProtoEventObj, EVENT_ID, "");
            String type = JsonUtils.optString(customProtoEventObj, TYPE, "");
            String payload = JsonUtils.optString(customProtoEventObj, PAYLOAD, "");
            CustomProtoEvent customProtoEvent = CustomProtoEvent.builder()
                    .eventId(eventId)
                    .type(type)
                    .payload(payload)
                    .commonParams(buildCommonParams(customProtoEventObj))
                    .build();
            Azeroth.get().getLogger().addCustomProtoEvent(customProtoEvent);
        } catch (Exception e) {
            if (Azeroth.get().isDebugMode()) {
                Log.e(TAG, "", e);
            }
            if (mThrowException) {
                throw e;
            }
        }
    }
}
