/*
 * Guava Function that passes the captured stream id and the incoming LiveStreamModel to
 * QPhoto.applyLiveStreamId. It returns the id, not the model; a non-model input throws
 * ClassCastException.
 */
package app.photo;

import com.kuaishou.android.live.model.LiveStreamModel;
import com.velbeno.gifshow.entity.QPhoto;

import com.google.common.base.Function;

public final class LiveStreamIdConsumer implements Function {
  private final String streamId;
  
  public LiveStreamIdConsumer(String streamId) {
    this.streamId = streamId;
  }
  
  @Override
  public final Object apply(Object model) {
    String streamId = this.streamId;
    QPhoto.applyLiveStreamId(streamId, (LiveStreamModel)model);
    return this.streamId;
  }
}
