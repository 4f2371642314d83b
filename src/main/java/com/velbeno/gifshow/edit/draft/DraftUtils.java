package com.velbeno.gifshow.edit.draft;

import com.google.protobuf.Timestamp;
import com.kuaishou.edit.draft.AssetTransition;
import com.kuaishou.edit.draft.Attributes;
import com.kuaishou.edit.draft.TimeRange;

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

  /** A transition of the editor's type into the next asset, lasting duration seconds. */
  public static AssetTransition createAssetTransition(int sdkType, double duration) {
    return AssetTransition.newBuilder().setSdkType(sdkType).setDuration(duration).build();
  }
}
