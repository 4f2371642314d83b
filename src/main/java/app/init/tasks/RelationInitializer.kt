/*
 * Calls KMARelationManager.init three times in a row, with the A, B and C params in that order.
 */
package app.init.tasks

import android.app.Application
import startup.tasks.ContextTask
import com.kwai.middleware.artorias.KMARelationManager

class RelationInitializer : ContextTask<Application> {

    override fun execute(context: Application) {
        KMARelationManager.init(ArtoriasParamsA())
        KMARelationManager.init(ArtoriasParamsB())
        KMARelationManager.init(ArtoriasParamsC())
    }

}
