/*
 * Configures Yoda at startup. It builds a YodaInitConfig with debug level 0 and the app's back and
 * close title drawables, then passes the built config and the Application to
 * Yoda.get().initConfig.
 */
package app.init.tasks

import android.app.Application
import com.kwai.yoda.Yoda
import com.kwai.yoda.YodaInitConfig
import com.zensarel.hlg.R
import startup.tasks.ContextTask

class YodaInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        val configBuilder = YodaInitConfig.Builder(context)
            .setDebugLevel(0)
            .setBackButtonDrawable(R.drawable.yoda_common_title_back)
            .setCloseButtonDrawable(R.drawable.yoda_common_title_close)

        Yoda.get().initConfig(context, configBuilder.build());
    }

}
