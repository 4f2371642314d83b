// Stand-in for the effect renderer's FaceMagicController (com.kwai.video.westeros.v2.faceless): the listener types the app names and the beauty resource folder it sets.
package com.kwai.video.westeros.v2.faceless;

import com.kwai.video.westeros.models.BodySlimmingAdjustType;

/** The renderer's face-effect controller; the app names its listener types. */
public class FaceMagicController {

    private static String sBeautifyExternalBuiltinPath;

    /** The folder of the beauty resources the renderer reads (the editor sets the downloaded one). */
    public static void setBeautifyExternalBuiltinPath(String path) {
        sBeautifyExternalBuiltinPath = path;
    }

    /** Told when the renderer has an effect loaded. */
    public interface FaceMagicListener {
    }

    /** Told when an effect fails to load. */
    public interface FaceMagicLoadEffectFailedListener {
        /** A file of a loaded effect failed to load; errorType tells what kind of effect. */
        void onLoadFileError(String filePath, int errorType);
    }

    /** Told when body slimming finds a body or not. */
    public interface FaceMagicBodySlimmingListener {
        void OnBodySlimmingStatusChanged(boolean isBodyRecognized);

        void OnSingleBodySlimmingStatusChanged(BodySlimmingAdjustType adjustType, boolean isAdjusted);
    }

    /** Told when the user picks a face image for an effect. */
    public interface FaceMagicPickFaceImageListener {
    }

    /** Told when an effect needs the user's data. */
    public interface FaceMagicUserInfoListener {
    }
}
