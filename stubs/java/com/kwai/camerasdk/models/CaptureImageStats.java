// Stand-in for the camera SDK's CaptureImageStats model (com.kwai.camerasdk.models): the capture stats a
// recorder listener is handed; the app's listeners only pass it on.
package com.kwai.camerasdk.models;

public class CaptureImageStats {
}
