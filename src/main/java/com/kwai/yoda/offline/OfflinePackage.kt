package com.kwai.yoda.offline

/** Names of the offline packages' values. */
object OfflinePackage {

    /** Load types (OfflinePackageItemDB.loadType): 1 and 2 preload (2 on Wi-Fi only), 3 lazy, 4 local. */
    object LoadType {
        /** Loaded with the app's start: the preload type. */
        const val LAUNCHER = 1
    }
}
