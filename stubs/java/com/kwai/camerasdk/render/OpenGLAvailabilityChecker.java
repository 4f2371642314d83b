// Stand-in for the camera SDK's OpenGL sync test (com.kwai.camerasdk.render.OpenGLAvailabilityChecker):
// there is no GL context here, so sync is reported as unavailable.
package com.kwai.camerasdk.render;

public class OpenGLAvailabilityChecker {

    /** True when OpenGL fence sync works on this device. */
    public static boolean a() {
        return false;
    }
}
