/*
 * Plain mutable holder for one main-thread block event, filled by the caller and read by
 * BlockEventReporter, which needs both sample lists to be non-null.
 */
package app.block;

import java.util.List;

import app.block.stack.StackSample;
import trace.hook.entry.record.TraceRecord;

public class MainThreadBlockEventInfo {

    /**
     * 进程名
     */
    public String processName;

    /**
     * block耗时
     */
    public long blockCost;

    /**
     * handler 类名
     */
    public String handlerClassName;

    /**
     * message runnable
     */
    public String messageRunnable;

    /**
     * message what 值
     */
    public String messageWhat;

    /**
     * These are converted one-to-one into upload records, while stackTraceSamples are merged into
     * runs of identical stacks.
     */
    public List<TraceRecord> systemTraceSamples;

    public List<StackSample> stackTraceSamples;

    /**
     * 计算blocker 耗时
     */
    public long calcBlockOverhead;

    /**
     * calcBlockOverhead is not included in this text.
     */
    @Override
    public String toString() {
        return "MainThreadBlockEventInfo{"
                + "mProcessName=" + processName
                + ", mBlockCost=" + blockCost
                + ", mHandlerClassName='" + handlerClassName + '\''
                + ", mMsgRunnable='" + messageRunnable + '\''
                + ", mMsgWhat='" + messageWhat + '\''
                + ", mSystemTraceSample=" + systemTraceSamples
                + ", mStackTraceSamples=" + stackTraceSamples
                + '}';
    }
}
