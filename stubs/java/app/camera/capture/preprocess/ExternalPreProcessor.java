// Stand-in for the camera SDK's external frame pre-processor (app.camera.capture.preprocess.ExternalPreProcessor).
package app.camera.capture.preprocess;

public interface ExternalPreProcessor {
}
