/*
 * Turns native library names into resource-use records with the so source type.
 */
package resource.log

object ResourceLibraryLogger {

    /**
     * 统计使用某个 Native Library
     */
    fun logLibrary(libName: String) {
        ResourceLogger.logUse(SoResourceSource, libName)
    }

    /**
     * 统计使用某几个 Native Library
     */
    fun logLibraries(libs: Array<String>) {
        // Each name is logged separately, so duplicate names give duplicate records and an empty
        // array gives none.
        for (lib in libs) {
            logLibrary(lib)
        }
    }

}
