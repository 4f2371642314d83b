/*
 * Mutable state shared by the memory preview screen: the open parameter, editor projects, cover,
 * music, seek time and task id. fromBundle fills the open parameter and task id from fragment
 * arguments. The other fields are read and written through the string-keyed accessors that
 * MemoryContextAccessor registers.
 */
package com.velbeno.gifshow.memory;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.plugin.impl.memory.MemoryOpenParam;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MemoryContext implements BindingCallback {

    public static final String TAG = "MemoryContext";

    public MemoryOpenParam mMemoryOpenParam;

    public String mMemoryFirstFrame;

    public EditorSdk2.VideoEditorProject mTempVideoEditorProject;

    public EditorSdk2.VideoEditorProject mVideoEditorProject;

    public String mCoverPath;

    /**
     * Starts as an empty list rather than null, so readers can iterate before anything is set.
     */
    public List<EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings> mTrackAssetIndexAEEffectList = new ArrayList<>();

    /**
     * Created eagerly so subscribers can attach before any event is sent; a PublishSubject
     * delivers only events emitted after subscription.
     */
    public PublishSubject<Object> mDownloadCompletePublisher = PublishSubject.create();

    public Double mSavedSeekTime;

    public Music mMusic;

    public String mTaskId;

    @Override
    public Object getObjectByTag(String tag) {
        // tag must be non-null; only "provider" yields an accessor, and each call creates a new
        // one.
        if (tag.equals("provider")) {
            return new MemoryContextAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("provider")) {
            map.put(MemoryContext.class, new MemoryContextAccessor());
        } else {
            map.put(MemoryContext.class, null);
        }
        return map;
    }

    public static MemoryContext fromBundle(@NonNull Bundle bundle) {
        MemoryContext context = new MemoryContext();
        // Throws NullPointerException when the bundle lacks the open parameter; the task id
        // defaults to an empty string.
        context.mMemoryOpenParam = (MemoryOpenParam) Objects.requireNonNull(
                bundle.getSerializable(MemoryConstants.MEMORY_OPEN_PARAM_KEY));
        context.mTaskId = bundle.getString("photo_task_id", "");
        return context;
    }
}
