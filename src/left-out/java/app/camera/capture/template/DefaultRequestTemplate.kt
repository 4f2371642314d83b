/*
 * Wraps a base request template without adding settings of its own: applyAll only forwards the
 * builder to the base template.
 */
package app.camera.capture.template

import app.camera.session.RequestTemplate
import app.camera.session.VRequest

class DefaultRequestTemplate(
    requestTemplate: RequestTemplate
) : RequestTemplate(requestTemplate) {
    public override fun applyAll(builder: VRequest.RequestBuilder2) {
        super.applyAll(builder)
    }
}
