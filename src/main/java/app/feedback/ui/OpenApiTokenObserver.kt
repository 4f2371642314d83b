/*
 * Saves a fetched open API token response into GlobalStore, then lets the feedback activity load
 * its team service; a null response changes nothing.
 */
package app.feedback.ui

import androidx.lifecycle.Observer
import app.common.GlobalStore
import app.common.ServerConfig
import com.zensarel.hlg.model.openApi.token.TokenServiceRespModel
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

internal class OpenApiTokenObserver<T>(private val activity: FeedBackActivity) :
    Observer<TokenServiceRespModel> {
    override fun onChanged(tokenServiceRespModel: TokenServiceRespModel?) {
        tokenServiceRespModel?.apply {
            GlobalStore.instance.store.putString("OpenApiAccessToken", accessToken)
            GlobalStore.instance.store.putString("OpenApiRefreshToken", refreshToken)
            // A missing expireTime is stored as 0.
            GlobalStore.instance.store.putLong("OpenApiExpireTime", expireTime?.toLong() ?: 0)
            // This is seconds since the epoch. Padding it to ten digits and parsing it back leaves
            // the number unchanged, so 1234567890 stays 1234567890.
            val date = System.currentTimeMillis() / 1000
            GlobalStore.instance.store.putLong(
                "GetOpenApiTime",
                String.format("%010d", date).toLong()
            )

            // Stores whether the token was fetched while the current environment used the test app
            // id.
            GlobalStore.instance.store.putBoolean(
                "OpenApiLastTestEnv",
                ServerConfig.curEnvConfig.getAppId() == "YOUR_TEST_APP_ID"
            )

            activity.loadTeamService()
        }
    }
}
