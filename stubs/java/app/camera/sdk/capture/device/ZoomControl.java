// Stand-in for the camera SDK's zoom control interface (app.camera.sdk.capture.device.ZoomControl); the
// app's camera wrapper names it as a type only.
package app.camera.sdk.capture.device;

public interface ZoomControl {
}
