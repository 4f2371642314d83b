package app.publish.state

import t.i.e_2

/**
 * shareTextHash is a read-only Map and starts as an empty map.
 */
data class ShareState (
    val shareTextHash:Map<String,String> = hashMapOf()
):e_2
