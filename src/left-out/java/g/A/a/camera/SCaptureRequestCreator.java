/*
 * Rebuilds an SCaptureRequest from a parcel by reading a platform CaptureRequest with that class's
 * own CREATOR and wrapping it; newArray returns a null-filled array of the requested size.
 */
package g.A.a.camera;

import android.hardware.camera2.CaptureRequest;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.camera.SCaptureRequest;

public final class SCaptureRequestCreator implements Parcelable.Creator<SCaptureRequest> {
    @Override
    public SCaptureRequest createFromParcel(Parcel in) {
        return new SCaptureRequest(CaptureRequest.CREATOR.createFromParcel(in));
    }

    @Override
    public SCaptureRequest[] newArray(int size) {
        return new SCaptureRequest[size];
    }
}
