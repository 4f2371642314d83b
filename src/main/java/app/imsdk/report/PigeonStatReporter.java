/*
 * Turns the results of sending chat messages into custom stat events. Each event name is built
 * from a message's target type and whether it is a file message. The name is stored as "command"
 * in a map seeded from LogProvider's common parameters, next to an "extra" JSON holding the
 * message type and then either the elapsed time or the error code and text. The link-level
 * reporters serialize that map and log it on a background task via Async, while
 * reportSendFailedStat logs a sampled event at once.
 */
package app.imsdk.report;

import android.os.SystemClock;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.sdk.logreport.config.LogConstants;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.chat.sdk.logreport.utils.LogProvider;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.async.Async;
import com.kwai.middleware.azeroth.logger.CommonParams;
import com.kwai.middleware.azeroth.logger.CustomStatEvent;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.chat.core.FileMessage;
import app.group.request.MessageSDKClient;
import app.message.core.CollectionUtils2;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PigeonStatReporter {

    /**
     * Joins "IMSDK", a segment for the target type and functionName. For example, type 4 with
     * ".Send" gives "IMSDK.GroupMessage.Send", while an unlisted type gives just "IMSDK.Send", so
     * functionName must carry its own leading dot.
     */
    public static String buildEventName(int targetType, String functionName) {
        StringBuilder builder = new StringBuilder("IMSDK");
        // 0: single chat, 4: group, 5: channel
        switch (targetType) {
            case 0:
                builder.append(".Message");
                break;
            case 4:
                builder.append(".GroupMessage");
                break;
            case 5:
                builder.append(".ChannelMessage");
                break;
        }
        return builder.append(functionName).toString();
    }

    /**
     * Adds the event name under "command" to the map returned by LogProvider, which callers then
     * fill further and hand to a reporter.
     */
    public static Map<String, Object> buildCommonParams(String commandFilter) {
        Map<String, Object> param = LogProvider.getCommonParams();
        param.put("command", commandFilter);
        return param;
    }

    /**
     * Reports a success whose "extra" JSON holds only the message type, with timeCost measured
     * from startTime.
     */
    public static void reportSuccessWithCost(String bizName,
                                             String eventName,
                                             int messageType,
                                             long startTime) {
        Map<String, Object> param = buildCommonParams(eventName);
        Map<String, Object> extra = new HashMap<>();
        extra.put("messageType", messageType);
        param.put("extra", GsonUtil.toJson(extra));
        addCostTime(param, startTime);
        reportSendSuccess(bizName, param);
    }

    /**
     * Same parameters and target as reportSuccessWithCost.
     */
    public static void reportSuccessWithCostType(String bizName,
                                                 String eventName,
                                                 int messageType,
                                                 long startTime) {
        Map<String, Object> param = buildCommonParams(eventName);
        Map<String, Object> extra = new HashMap<>();
        extra.put("messageType", messageType);
        param.put("extra", GsonUtil.toJson(extra));
        addCostTime(param, startTime);
        reportSendSuccess(bizName, param);
    }

    /**
     * Reports a failure with the message type in "extra" and errorCode and errorMsg as top-level
     * entries.
     */
    public static void reportFailureWithError(String bizName,
                                              String eventName,
                                              int messageType,
                                              int errorCode,
                                              String errorMessage) {
        Map<String, Object> param = buildCommonParams(eventName);
        Map<String, Object> extra = new HashMap<>();
        extra.put("messageType", messageType);
        param.put("extra", GsonUtil.toJson(extra));
        addErrorInfo(param, errorCode, errorMessage);
        reportSendFailed(bizName, param);
    }

    public static void addErrorInfo(Map<String, Object> extraParams, int errorCode, String errorMessage) {
        // An empty map gets nothing added; maps from buildCommonParams already hold "command", so
        // the reporters here pass this check.
        if (CollectionUtils2.isEmpty(extraParams)) {
            MyLog.d("extraParams is null when addErrorInfo");
            return;
        }

        extraParams.put("errorCode", errorCode);
        extraParams.put("errorMsg", errorMessage);
    }

    public static void addCostTime(Map<String, Object> extraParams, long startTime) {
        if (CollectionUtils2.isEmpty(extraParams)) {
            MyLog.d("extraParams is null when addCostTime");
            return;
        }
        // startTime must come from SystemClock.elapsedRealtime(). For example, a start of 10000
        // with a current value of 10250 gives a timeCost of 250 ms.
        extraParams.put("timeCost", SystemClock.elapsedRealtime() - startTime);
    }

    /**
     * The map is serialized to JSON only when the background task runs, so changes made to it
     * after this call may appear in the event.
     */
    public static void reportSendFailed(String bizName, Map<String, Object> extraParams) {
        Async.submit(() -> Azeroth.get().getLogger().addCustomStatEvent("pigeon", bizName, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_FAILED.getEventKey(), GsonUtil.toJson(extraParams)));
    }

    public static void reportSendSuccess(String bizName, Map<String, Object> extraParams) {
        Async.submit(() -> Azeroth.get().getLogger().addCustomStatEvent("pigeon", bizName, LogConstants.LogEventKey.IMSDK_TCPLINK_MESSAGESEND_SUCCESS.getEventKey(), GsonUtil.toJson(extraParams)));
    }

    /**
     * File messages are named ".UploadSend" and others ".Send"; a file message to a group becomes
     * "IMSDK.GroupMessage.UploadSend".
     */
    public static String buildSendEventName(KwaiMsg message) {
        if ((message instanceof FileMessage)) {
            return buildEventName(message.getTargetType(), ".UploadSend");
        } else {
            return buildEventName(message.getTargetType(), ".Send");
        }
    }

    public static void reportMessageSuccess(String bizName, List<KwaiMsg> messages, long startTime) {
        // An empty list or a null first element reports nothing; otherwise the first message alone
        // supplies the name and type for the whole batch.
        if (CollectionUtils2.isEmpty((Collection) messages) || messages.get(0) == null) {
            return;
        }
        KwaiMsg kwaiMsg = messages.get(0);
        reportSuccessWithCostType(bizName, buildSendEventName(kwaiMsg), kwaiMsg.getMsgType(), startTime);
    }

    public static void reportMessageFailure(String bizName, List<KwaiMsg> messages, int errorCode, String errorMessage) {
        // Same first-message rule as reportMessageSuccess, sent through the failure reporter.
        if (CollectionUtils2.isEmpty((Collection) messages) || messages.get(0) == null) {
            return;
        }
        KwaiMsg kwaiMsg = messages.get(0);
        reportFailure(bizName, buildSendEventName(kwaiMsg), kwaiMsg.getMsgType(), errorCode, errorMessage);
    }

    /**
     * Builds the same parameters as reportFailureWithError and reports them asynchronously as a
     * failed send.
     */
    public static void reportFailure(String bizName, String eventName, int messageType, int errorCode, String errorMessage) {
        Map<String, Object> param = buildCommonParams(eventName);
        Map<String, Object> extra = new HashMap<>();
        extra.put("messageType", messageType);
        param.put("extra", GsonUtil.toJson(extra));
        addErrorInfo(param, errorCode, errorMessage);
        reportSendFailed(bizName, param);
    }

    public static void reportMessageSendFailed(String bizName, KwaiMsg message, int errorCode, String errorMsg) {
        // Stays "Message.Send" for a null message and for any target type other than 4 or 5.
        String eventName = "Message.Send";
        if (message != null) {
            // 4: group, 5: channel
            switch (message.getTargetType()) {
                case 4:
                    eventName = "Message.Group.Send";
                    break;
                case 5:
                    eventName = "Message.Channel.Send";
                    break;
            }
        }
        // Uses the general send-failed key, not the link-level key used by reportSendFailed.
        reportSendFailedStat(bizName, LogConstants.LogEventKey.IMSDK_MESSAGESEND_FAILED.getEventKey(), eventName, errorCode, errorMsg);

    }

    /**
     * Unlike the other reporters, it puts errorCode and errorMsg straight into the common
     * parameters without an "extra" entry and logs on the calling thread.
     */
    public static void reportSendFailedStat(String bizName, @NonNull String key, String command, int errorCode, String errorMsg) {
        Map<String, Object> extraParams = LogProvider.getCommonParams();
        extraParams.put("command", command);
        extraParams.put("errorCode", errorCode);
        extraParams.put("errorMsg", errorMsg);
        // The event is tagged "imsdk" with the biz name as sub-business and sampled at the ratio
        // the default client reports for commands.
        CustomStatEvent statEvent = CustomStatEvent.builder()
                .commonParams(
                        CommonParams.builder()
                                .sdkName("imsdk")
                                .subBiz(TextUtils.emptyIfNull(bizName))
                                .sampleRatio(MessageSDKClient.getDefaultClient().getCommandSampleRatio())
                                .build())
                .key(key)
                .value(GsonUtil.toJson(extraParams))
                .build();
        Azeroth.get().getLogger().addCustomStatEvent(statEvent);
    }
}
