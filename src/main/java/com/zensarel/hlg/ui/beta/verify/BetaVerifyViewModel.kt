package com.zensarel.hlg.ui.beta.verify

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.InviteApi
import app.api.requestApi
import com.zensarel.hlg.R
import com.zensarel.hlg.model.invite.InviteCodeResp
import com.zensarel.hlg.ui.scheme.function.BetaVerifyResult

/**
 * The beta invitation-code screen's state: errorMessage holds the code as typed (the screen writes
 * it on every change), invitationCode the server's answer to a check, verifyResult the message of
 * a check that failed to reach an answer.
 */
class BetaVerifyViewModel(application: Application) : AndroidViewModel(application) {
    val errorMessage = MutableLiveData<String>()
    val invitationCode = MutableLiveData<InviteCodeResp>()
    val verifyResult = MutableLiveData<String>()

    /** Checks the typed code; an accepted one ("1000") is recorded as the beta verification result. */
    fun verify() {
        val code = errorMessage.value ?: ""
        requestApi(null, {
            InviteApi.create().verifyInvitationCode(code)
        }, {
            val answer = it.body()
            if (answer == null) {
                verifyResult.value = getApplication<Application>().getString(R.string.hlg_request_retry)
            } else {
                BetaVerifyResult.result = answer.code == "1000"
                invitationCode.value = answer
            }
        }, {
            verifyResult.value = it.errorBody()?.string() ?: getApplication<Application>().getString(R.string.hlg_request_retry)
        }, {
            verifyResult.value = it.message ?: getApplication<Application>().getString(R.string.hlg_request_retry)
        })
    }
}
