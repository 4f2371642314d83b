/*
 * Buffers items for batch logging. addItem asks the PeriodLogUploader through notAdded whether an
 * item is new and queues only those items. upload hands the uploader a copy of the queue and then
 * clears it, and an empty queue produces no upload call.
 */
package com.velbeno.gifshow.log.period;

import com.velbeno.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集RecyclerFragment的待上报数据，批量上报
 * @param <T> model
 */
public class RecyclerFragmentPeriodLogHelper<T> {
    public final PeriodLogUploader<T> mLogUploader;
    public final List<T> mPrepareToUploadList;

    public RecyclerFragmentPeriodLogHelper(PeriodLogUploader<T> logUploader) {
        mLogUploader = logUploader;
        mPrepareToUploadList = new ArrayList<>();
    }

    public void addItem(List<T> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (T item : items) {
            addItem(item);
        }
    }

    public void addItem(T item) {
        // Duplicates are filtered only by the uploader's answer, not by this list.
        if (mLogUploader.notAdded(item)) {
            mPrepareToUploadList.add(item);
        }
    }

    public void upload() {
        synchronized (mPrepareToUploadList) {
            if (!CollectionUtils.isEmpty(mPrepareToUploadList)) {
                if (mLogUploader != null) {
                    // A copy is passed so that the clear below leaves the uploader's list intact.
                    mLogUploader.uploadLog(new ArrayList<>(mPrepareToUploadList));
                }
                mPrepareToUploadList.clear();
            }
        }
    }

    public void uploadAndReset() {
        upload();
        mPrepareToUploadList.clear();
    }
}
