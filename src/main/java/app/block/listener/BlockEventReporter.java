/*
 * Uploads block events and exceptions through the logger held by MonitorContext. onBlockEvent
 * copies a MainThreadBlockEventInfo into a ClientStat.MainThreadBlockEvent. It compresses stack
 * samples into runs of identical stacks and maps system trace records one-to-one, then prints the
 * event to stderr and logs it. A single shared instance keeps reportCount, which caps how many
 * events are sent per process run.
 */
package app.block.listener;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import java.util.Arrays;

import app.apm.config.MonitorContext;
import app.block.MainThreadBlockEventInfo;
import app.block.stack.StackSample;
import trace.hook.entry.record.TraceRecord;
import app.util.DownloadExtras;
import app.apm.common.util.Logger2;

/**
 * @description: 负责对block事件的上传
 */
public class BlockEventReporter implements BlockEventListener {

    /**
     * Raised once for each event that passes the limit check; it is never reset.
     */
    public int reportCount = 0;

    private static int LIMIT_COUNT = 200;

    private static class InstanceHolder {
        static BlockEventReporter INSTANCE = new BlockEventReporter();
    }

    public BlockEventReporter() {

    }

    public static BlockEventReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    /**
     * Both this and getStartTime read MonitorContext on every call rather than caching the value.
     */
    public long getTimeout() {
        return MonitorContext.getInstance().getDelayMillis();
    }

    public long getStartTime() {
        return MonitorContext.getInstance().getStartTime();
    }

    @Override
    public void onBlockEvent(MainThreadBlockEventInfo info) {

        if (reportCount > LIMIT_COUNT) {
            //单次运行最多上传LIMIT_COUNT次数据
            return;
        }
        ClientStat.MainThreadBlockEvent event = new ClientStat.MainThreadBlockEvent();
        event.messageWhat = info.messageWhat;
        event.messageRunnable = info.messageRunnable;
        // Only the handler class name is defaulted to an empty string when null; the other strings
        // are copied as they are.
        event.handlerClassName = info.handlerClassName != null ? info.handlerClassName : "";
        event.blockDuration = info.blockCost;
        event.calcBlockOverhead = info.calcBlockOverhead;
        event.stackTraceSample = toStackTraceSamples(info);
        event.systemTraceSample = toSystemTraceSamples(info);
        event.processName = info.processName;
        Logger2
                .debug("blockEvent: %s, size:  %s ",
                        event.toString(), event.getSerializedSize());
        ++reportCount;

        Logger2.info("block event upload");
        System.err.println("==BLOCK== event detect, details as follow :\n " + event.toString());
        MonitorContext.getInstance().getLogger().logMainThreadBlock(event);

    }

    public void reportException(Exception e) {

        MonitorContext.getInstance().getLogger().logException(e);
    }

    /**
     * 对stack trace数据序列化
     */
    public final ClientStat.StackTraceSample[] toStackTraceSamples(MainThreadBlockEventInfo info) {
        // Sized for the worst case of no repeats, then trimmed by copyOf at the end; an empty list
        // gives an empty array because sampleIndex stays -1.
        ClientStat.StackTraceSample[] samples = new ClientStat.StackTraceSample[info.stackTraceSamples.size()];
        int lastHash = -1;
        int sampleIndex = -1;
        for (int index = 0; index < info.stackTraceSamples.size(); index++) {
            StackSample sample = info.stackTraceSamples.get(index);
            int stackHash = sample.stackHash();
            // Consecutive samples with the same hash extend the current run instead of starting a
            // new one. Example: hashes A, A, B, A give three entries: A with repeatCount 2
            // spanning the first two timestamps, then B and A with 1 each.
            if (sampleIndex >= 0 && stackHash == lastHash) {
                samples[sampleIndex].endTimestamp = sample.timestamp;
                samples[sampleIndex].repeatCount++;
            } else {
                sampleIndex++;
                samples[sampleIndex] = new ClientStat.StackTraceSample();
                samples[sampleIndex].repeatCount = 1;
                samples[sampleIndex].startTimestamp = sample.timestamp;
                samples[sampleIndex].endTimestamp = sample.timestamp;
                // The idle flag and stack text come only from the first sample of a run.
                samples[sampleIndex].runIdle = sample.isIdle();
                samples[sampleIndex].stackTraceDetail = DownloadExtras.stackTraceToString(sample.stackTrace);
            }
            lastHash = stackHash;
        }
        return Arrays.copyOf(samples, sampleIndex + 1);
    }

    public final ClientStat.SystemTraceSample[] toSystemTraceSamples(MainThreadBlockEventInfo info) {
        ClientStat.SystemTraceSample[] samples = new ClientStat.SystemTraceSample[info.systemTraceSamples.size()];
        for (int i = 0; i < info.systemTraceSamples.size(); i++) {
            TraceRecord record = info.systemTraceSamples.get(i);
            samples[i] = new ClientStat.SystemTraceSample();
            samples[i].type = record.getType();
            // Kind 1 maps to systraceType 0 and kind 2 to 1; any other kind leaves systraceType
            // unassigned.
            if (record.getKind() == 1) {
                samples[i].systraceType = 0;
            } else if (record.getKind() == 2) {
                samples[i].systraceType = 1;
            }
            samples[i].type = record.getType();
            samples[i].endTimestamp = record.getEndTime();
            samples[i].startTimestamp = record.getStartTime();
            samples[i].traceDetail = record.toString();
        }
        return samples;
    }

    public final int countValidSamples(MainThreadBlockEventInfo info) {
        int count = 0;
        for (int i = 0; i < info.stackTraceSamples.size(); i++) {
            if (info.stackTraceSamples.get(i).stackHash() != -1) {
                count++;
            }
        }
        return count;
    }
}
