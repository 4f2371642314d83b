/*
 * Treats a library name as available when Dva reports an installed plugin with that id.
 */
package resource.log

import com.kwai.plugin.dva.Dva

object SoResourceSource : ResourceSource() {
    /**
     * This value becomes the type field of every record from this source.
     */
    override val type = "so"

    override fun isAvailable(id: String): Boolean {
        return Dva.instance().pluginInstallManager.isInstalled(id)
    }

}
