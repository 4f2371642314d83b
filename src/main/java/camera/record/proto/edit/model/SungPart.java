package camera.record.proto.edit.model;

/**
 * A sung or recorded part of the photo meta schema; the code names only its zoom factor entry
 * (RecordPartInfo.mZoomFactors), and reads no field of it.
 */
public final class SungPart {

    private SungPart() {
    }

    /** One zoom change during a recorded part. */
    public static final class ZoomFactor {
    }
}
