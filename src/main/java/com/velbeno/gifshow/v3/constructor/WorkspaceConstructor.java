package com.velbeno.gifshow.v3.constructor;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.model.MultiplePhotosProject;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;

import app.resources.strings.annotation.provider.accessor.AccessorWrapper;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.Injector;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Builds the edit page's draft from the intent that opens it. create makes a new video draft for
 * the intent's work (its task id and video context); construct readies a draft for editing and
 * tells, through its post-construct publisher, which parts of the draft need loading into the
 * project after the first load (its lyric lines: LYRIC). The events are replayed to a later
 * subscriber; release ends them.
 */
public class WorkspaceConstructor {
  private static final String TAG = "WorkspaceConstructor";

  /** The parts of a draft that are loaded into the project after its first load. */
  public enum PostConstructEvent {
    KARAOKE,
    LYRIC
  }

  private final ReplaySubject<PostConstructEvent> mPostConstructPublisher = ReplaySubject.create();

  private WorkspaceConstructor() {
  }

  /** A new video draft for the intent's work, from the camera. */
  public static WorkspaceDraft create(Intent intent) {
    VideoContext videoContext = null;
    String json = IntentUtils.getStringExtra(intent, "VIDEO_CONTEXT");
    if (!TextUtils.isEmpty(json)) {
      try {
        videoContext = VideoContext.fromJSON(new JSONObject(json));
      } catch (JSONException e) {
        Log.e(TAG, "bad video context " + e);
      }
    }
    return DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.CAPTURE,
        IntentUtils.getStringExtra(intent, "photo_task_id"), videoContext);
  }

  /**
   * Readies the draft opened by the intent; a pictures work brings its cropped pictures' project
   * (null for a video). The constructors fill the draft from the intent (its video context, a
   * VIDEO asset for each of its "VIDEOS"); the lyric lines the draft holds are announced for loading.
   */
  @SuppressWarnings("unchecked")
  public static WorkspaceConstructor construct(Intent intent, WorkspaceDraft draft,
      @Nullable MultiplePhotosProject photoProject) {
    WorkspaceConstructor constructor = new WorkspaceConstructor();
    Log.i(TAG, "construct " + draft.getType() + " from " + IntentUtils.getStringExtra(intent, "SOURCE"));
    AccessorWrapper bindings = new AccessorWrapper();
    bindings.putByName("WORKSPACE", draft);
    bindings.putByName("ASSET", draft.getAssetDraft());
    bindings.putByName("CONSTRUCTOR_INTENT", intent);
    for (Constructor step : new Constructor[] {new VideoContextConstructor(), new VideoAssetConstructor()}) {
      ((Injector<Constructor>) ((BindingCallback) step).getObjectByTag("injector")).inject(step, bindings);
      step.construct();
    }
    if (draft.getLyricDraft() != null && !draft.getLyricDraft().getMessages().isEmpty()) {
      constructor.mPostConstructPublisher.onNext(PostConstructEvent.LYRIC);
    }
    return constructor;
  }

  public Observable<PostConstructEvent> getPostConstructPublisher() {
    return mPostConstructPublisher;
  }

  public void release() {
    mPostConstructPublisher.onComplete();
  }
}
