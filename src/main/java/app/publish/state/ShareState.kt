/*
 * Store state mapping string keys to share text, starting as an empty map.
 */
package app.publish.state

import org.rekotlin.StateType

data class ShareState (
    val shareTextHash:Map<String,String> = hashMapOf()
):StateType
