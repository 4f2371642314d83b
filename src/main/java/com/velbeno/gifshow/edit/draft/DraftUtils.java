package com.velbeno.gifshow.edit.draft;

import com.google.protobuf.Timestamp;
import com.kuaishou.edit.draft.AEEffect;
import com.kuaishou.edit.draft.AssetTransition;
import com.kuaishou.edit.draft.Attributes;
import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.kuaishou.edit.draft.Music;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/** Helpers the edit draft models share: the created/modified stamps every draft message carries. */
public final class DraftUtils {
  private DraftUtils() {
  }

  private static Timestamp now() {
    long millis = System.currentTimeMillis();
    return Timestamp.newBuilder()
        .setSeconds(millis / 1000)
        .setNanos((int) (millis % 1000) * 1000000)
        .build();
  }

  /** Attributes of a message made now: created and modified at the current time. */
  public static Attributes createAttributes() {
    Timestamp now = now();
    return Attributes.newBuilder().setCreatedAt(now).setModifiedAt(now).build();
  }

  /** The same attributes, modified now. */
  public static Attributes touch(Attributes attributes) {
    return attributes.toBuilder().setModifiedAt(now()).build();
  }

  /** The draft range from start to end, in seconds. */
  public static TimeRange createTimeRange(double start, double end) {
    return TimeRange.newBuilder().setStart(start).setDuration(end - start).build();
  }

  /**
   * Fills the draft entry of an AE effect from the engine's param: its feature id, the range it
   * shows in, its template folder and filling mode.
   */
  public static void fillAEDraftData(AEEffectDraft draft, AEEffect.Builder builder, FeatureId.Builder idBuilder,
      EditorSdk2.AE2EffectParam param, int index) {
    builder.setFeatureId(idBuilder);
    if (param == null) {
      return;
    }
    if (param.displayRange != null) {
      builder.setTimeRange(TimeRange.newBuilder().setStart(param.displayRange.start)
          .setDuration(param.displayRange.duration));
    }
    if (param.assetDir != null) {
      builder.setAeAssetDir(param.assetDir);
    }
    builder.setFillingMode(param.fillingMode);
  }

  /** A transition of the editor's type into the next asset, lasting duration seconds. */
  public static AssetTransition createAssetTransition(int sdkType, double duration) {
    return AssetTransition.newBuilder().setSdkType(sdkType).setDuration(duration).build();
  }

  /** True when the draft holds a workspace with at least one recorded asset to go on from. */
  public static boolean canRecoverRecord(WorkspaceDraft draft) {
    if (draft == null) {
      return false;
    }
    Workspace workspace = draft.getFirstMessage();
    return workspace != null && workspace.getAssetsCount() > 0;
  }

  /** The length of each of the draft's assets, in seconds, in order (none without a workspace). */
  public static Observable<List<Double>> getAssetDurations(WorkspaceDraft draft) {
    return Observable.fromCallable(() -> {
      List<Double> durations = new ArrayList<>();
      Workspace workspace = draft == null ? null : draft.getFirstMessage();
      if (workspace != null) {
        for (int i = 0; i < workspace.getAssetsCount(); i++) {
          durations.add(workspace.getAssets(i).getDuration());
        }
      }
      return durations;
    });
  }

  /** The id of a feature the app names itself (e.g. the recorded voice). */
  public static FeatureId newFeatureId(InternalFeatureId id) {
    return FeatureId.newBuilder().setInternal(id).build();
  }

  /** The id of an outside feature (a music, a voice effect) under its own id. */
  public static FeatureId newFeatureId(String externalId) {
    return FeatureId.newBuilder().setExternal(externalId).build();
  }

  /** Whether the workspace's own sound can be set: its media (a video) has a sound track. */
  public static boolean hasVoiceControl(Workspace workspace) {
    return workspace != null && EditorMusicUtils.hasDefaultOriginSound(workspace.getType());
  }

  /** Whether there is a voice to set: the media's own sound or a voice-over recorded on it. */
  public static boolean hasVoiceControl(Workspace workspace, List<Music> musics) {
    if (hasVoiceControl(workspace)) {
      return true;
    }
    if (musics != null) {
      for (Music music : musics) {
        if (music.getType() == Music.Type.RECORD) {
          return true;
        }
      }
    }
    return false;
  }

  /** True while the draft keeps no cover picture (none made yet, or its file is gone). */
  public static boolean needGenerateCover(WorkspaceDraft draft) {
    return DraftFileManager.getInstance().getCoverFile(draft) == null;
  }
}
