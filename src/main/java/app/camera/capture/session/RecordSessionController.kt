/*
 * Holds the commands and settings of a recording session: configure builds a record command and a
 * preview command against one capture session and template, and keeps the template and preview
 * surface.
 */
package app.camera.capture.session

import android.view.Surface
import app.camera.capture.command.PreviewRequestCommand
import app.camera.capture.command.RecordRequestCommand
import app.camera.executor.CameraCommandExecutor
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate

class RecordSessionController(private val cameraCommandExecutor: CameraCommandExecutor) {
    private var recordCommand: RecordRequestCommand? = null
    private var previewCommand: PreviewRequestCommand? = null
    private var recordRequestTemplate: RequestTemplate? = null
    private var previewSurface: Surface? = null

    /**
     * Calling configure again replaces all four fields; the earlier commands are dropped, not run.
     */
    fun configure(
        captureSession: CameraSession2,
        recordRequestTemplate: RequestTemplate,
        previewSurface: Surface?
    ) {
        this.recordCommand = RecordRequestCommand(captureSession, recordRequestTemplate)
        // Built from the same recordRequestTemplate as the record command, with the default
        // PREVIEW device template.
        this.previewCommand = PreviewRequestCommand(captureSession, recordRequestTemplate)
        this.recordRequestTemplate = recordRequestTemplate
        // May be null; stored as given.
        this.previewSurface = previewSurface
    }
}
