/*
 * An Action for a crop span that keeps a protobuf TimeRange equal to the action's own start and
 * length. Each setter updates the base action first and then writes the same value into the range.
 * Cloning gives the copy its own range.
 */
package com.velbeno.gifshow.widget.adv;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.TimeRange;

public class CropAction extends Action {
    public final TimeRange ksTimeRange;

    public CropAction(Type type, int layerIndex, double startPosition, double timeLen, TimeRange ksTimeRange) {
        super(type, layerIndex, null, startPosition, timeLen);
        this.ksTimeRange = ksTimeRange;
    }

    @Override
    public void setStartPosition(double startPosition) {
        super.setStartPosition(startPosition);
        // For example, setStartPosition(2.5) leaves both the action start and ksTimeRange.start at
        // 2.5.
        ksTimeRange.start = startPosition;
    }

    @Override
    public void setTimeLen(double timeLen) {
        super.setTimeLen(timeLen);
        ksTimeRange.duration = timeLen;
    }

    @Override
    public CropAction clone() {
        Action action = super.clone();
        TimeRange ksTimeRangeCopy = null;
        try {

            if (ksTimeRange != null) {
                // Serialising and parsing back makes a deep copy, so editing the clone's range
                // never changes this one; if parsing fails, the clone gets a null range.
                ksTimeRangeCopy = TimeRange.parseFrom(MessageNano.toByteArray(ksTimeRange));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return new CropAction(
                action.getType(),
                action.getLayerIndex(),
                action.getStartPosition(),
                action.getTimeLen(),
                ksTimeRangeCopy
        );
    }

}
