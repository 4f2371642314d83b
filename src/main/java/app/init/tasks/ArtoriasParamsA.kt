/*
 * Empty KMAInitParams subclass; RelationInitializer passes one instance to
 * KMARelationManager.init.
 */
package app.init.tasks

import com.kwai.middleware.artorias.KMAInitParams

class ArtoriasParamsA : KMAInitParams()
