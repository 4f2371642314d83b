/*
 * Implements the player cache listener with empty bodies, so a cache request can be given a
 * listener that ignores cancel, completion, failure, fragment and progress events.
 */
package app.main.player.listeners

import com.kwai.video.ksvodplayerkit.CacheListener
import com.kwai.video.ksvodplayerkit.CacheReceipt

class CacheNoOpListener : CacheListener {
    override fun onCancelled(receipt: CacheReceipt?) {

    }

    override fun onCompleted(receipt: CacheReceipt?) {
    }

    override fun onFailed(receipt: CacheReceipt?) {

    }

    override fun onFragmentCompleted(receipt: CacheReceipt?) {
    }

    override fun onProgress(receipt: CacheReceipt?) {

    }
}
