/*
 * Lite counterpart of the full callback. It posts a non-null eGid to ServerConfig.eGidLiveData,
 * then calls fetchOaid on success and on failure alike.
 */
package app.init.tasks

import app.common.ServerConfig
import com.kuaishou.android.security.kfree.ISecurityDfpCallback

internal class LiteSecurityDfpCallback(
    private val owner: LiteSecurityLogger
) : ISecurityDfpCallback {
    override fun onFailed(code: Int, message: String?) {
        owner.owner.fetchOaid()
    }

    override fun onSuccess(e_gid: String?) {
        e_gid?.let { ServerConfig.eGidLiveData().postValue(it) }
        owner.owner.fetchOaid()
    }

}
