// Stand-in for the effect engine's frame-attributes processor (com.kwai.video.westeros.processors
// .WesterosFrameAttributesDumpProcessor): while started it hands the faces found in each frame to its
// listener; there is no face detection engine here, so no faces are ever found.
package com.kwai.video.westeros.processors;

import com.kwai.camerasdk.models.FaceData;

import java.util.List;

public class WesterosFrameAttributesDumpProcessor {
    public interface FacesArrayListener {
        void onFacesArray(List<FaceData> faces);
    }

    private FacesArrayListener listener;
    private boolean started;

    public void setFacesArrayListener(FacesArrayListener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
