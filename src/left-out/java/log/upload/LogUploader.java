/*
 * Packs persisted log records into one batch report, uploads it on this uploader's channel and
 * returns the server's reply, or null. upload builds the batch with buildBatchEvent, stops early
 * when it is empty or, with a server host configured, when UploadManager flags it as a duplicate,
 * then blocks on an Observable whose emitter UploadManager drives through an EmitterCallback. The
 * reply's next request period is clamped before UploadManager saves it, and any exception goes to
 * UploadManager.handleError and yields null.
 */
package log.upload;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.config.LogResponse;
import com.kuaishou.android.vader.persistent.LogRecord;
import com.kuaishou.protobuf.log.nano.ClientCommon;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kwai.kanas.upload.response.KanasLogResponse;
import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.TextUtils;

import app.logging.core.transport.upload.UploadParams;
import app.logging.core.transport.upload.Uploader;
import app.service.bridge.Kanas;
import app.service.bridge.config.ServerConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class LogUploader implements Uploader {

    /**
     * Passed to UploadManager on every upload, so one instance always sends on the same channel.
     */
    public final Channel channel;

    public LogUploader(Channel channel) {
        this.channel = channel;
    }

    /**
     * The callback owns the emitter; upload waits on blockingLast until it completes or errors, so
     * the callback must end the stream or upload blocks.
     */
    private void send(ClientLog.BatchReportEvent event, UploadParams params, ObservableEmitter<KanasLogResponse> emitter) {
        UploadManager.get().upload(channel, event, params, KanasLogResponse.class, new EmitterCallback(this, emitter));
    }

    @Override
    public LogResponse upload(List<LogRecord> records, UploadParams params) {
        try {
            ClientLog.BatchReportEvent event = buildBatchEvent(records);
            // An empty record list gives an empty array, so no request is made.
            if (event.event.length == 0) {
                return null;
            }
            ServerConfig serverConfig = UploadManager.get().getConfig();
            // The duplicate check runs only when a config with a non-empty host exists.
            if (serverConfig != null && !TextUtils.isEmpty(serverConfig.host)) {
                boolean isDuplicate = UploadManager.isDuplicate(event);
                if (isDuplicate) {
                    return null;
                }
            }
            // An error pushed to the emitter, or completion with no value, is thrown here and
            // handled by the catch below.
            KanasLogResponse response = Observable.<KanasLogResponse>create(emitter -> send(event, params, emitter)).blockingLast();
            // Floor of 100 ms: a reply of 30 becomes 100 and 500 stays 500.
            if (response.nextRequestPeriodInMs == null) {
                response.nextRequestPeriodInMs = 100L;
            } else {
                response.nextRequestPeriodInMs = Math.max(100L, response.nextRequestPeriodInMs);
            }
            // In debug mode the debug period caps the result after the floor, e.g. 500 with a
            // debug period of 200 gives 200, which may fall below 100.
            if (Azeroth.get().isDebugMode()) {
                response.nextRequestPeriodInMs = Math.min(Kanas.get().getConfig().getDebugRequestPeriodMs(), response.nextRequestPeriodInMs);
            }
            UploadManager.get().saveResponse(event, response);
            if (!response.mDebugLoggerConfigEnable) {
                UploadManager.get().reset();
            }
            return response;
        } catch (Exception e) {
            UploadManager.get().handleError(e);
            return null;
        }
    }

    /**
     * Builds one event per record, in list order; a payload that fails to parse becomes an empty
     * event with a new CommonPackage so the ids below can still be set.
     */
    public final ClientLog.BatchReportEvent buildBatchEvent(List<LogRecord> records) {
        ClientLog.BatchReportEvent event = new ClientLog.BatchReportEvent();
        event.event = new ClientLog.ReportEvent[records.size()];

        for (int i = 0; i < records.size(); i += 1) {
            LogRecord record = records.get(i);
            try {
                ClientLog.ReportEvent e = MessageNano.mergeFrom(new ClientLog.ReportEvent(), record.payload());
                event.event[i] = e;
            } catch (InvalidProtocolBufferNanoException e) {
                event.event[i] = new ClientLog.ReportEvent();
                event.event[i].commonPackage = new ClientCommon.CommonPackage();
            }
            // Record fields overwrite whatever the parsed payload held.
            event.event[i].clientIncrementId = record.seqId();
            event.event[i].clientTimestamp = record.clientTimestamp();
            ClientCommon.AdditionalSeqIdPackage seqIdPackage = new ClientCommon.AdditionalSeqIdPackage();
            seqIdPackage.channel = channelCode(record.channelType());
            seqIdPackage.channelSeqId = record.channelSeqId();
            seqIdPackage.customType = record.customType();
            seqIdPackage.customSeqId = record.customSeqId();
            event.event[i].commonPackage.additionalSeqIdPackage = seqIdPackage;
        }
        return event;
    }

    /**
     * REAL_TIME maps to 1, HIGH_FREQ to 2, NORMAL to 3, and any other value, null included, to 0.
     */
    public final int channelCode(Channel channel) {
        if (channel == Channel.REAL_TIME) {
            return 1;
        } else if (channel == Channel.HIGH_FREQ) {
            return 2;
        } else if (channel == Channel.NORMAL) {
            return 3;
        } else {
            return 0;
        }
    }
}
