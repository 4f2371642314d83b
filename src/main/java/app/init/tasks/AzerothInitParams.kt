/*
 * Builds the values Azeroth initialisation reads through InitParams: API requester, camera request
 * and common parameters. The requester and common getters build new objects on every call and pass
 * this instance, and with it the application, into them, while the camera parameters come from the
 * KSCameraKit singleton.
 */
package app.init.tasks

import android.app.Application
import app.setting.player.TestEnvPlayerConfig
import com.kwai.middleware.azeroth.configs.InitMelriVanParams
import com.kwai.middleware.azeroth.configs.InitCommonParams
import com.kwai.middleware.azeroth.configs.InitParams
import com.kwai.middleware.azeroth.network.BaseApiParams
import com.kwai.middleware.azeroth.network.InitApiRequesterParams
import com.kwai.video.kscamerakit.KSCameraKit

/**
 * Supplies the parameters that MelriVanInit passes to Azeroth.get().init.
 */
class AzerothInitParams(val application: Application) : InitParams {
    override fun getApiRequesterParams(): InitApiRequesterParams {
        val baseApiParams = BaseApiParams()
        baseApiParams.addApiParams(app.init.tasks.AzerothParams(this))
        // The test-environment player switch is read on each call, and both branches wrap the same
        // BaseApiParams.
        return if (TestEnvPlayerConfig.isTestEnvPlayerEnabled()) {
            ApiRequesterDefaultParams(baseApiParams)
        } else {
            ApiNetworkParams(this, baseApiParams)
        }
    }

    override fun getMelriVanParams(): InitMelriVanParams {
        return KSCameraKit.getInstance().cameraRequestParams
    }

    override fun getCommonParams(): InitCommonParams {
        return CommonInitParams(this)
    }
}
