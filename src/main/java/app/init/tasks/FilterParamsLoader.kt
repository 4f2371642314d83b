/*
 * A startup task that prepares the editor SDK's filter resources and, on origin builds only,
 * parses filter_desc.json from the assets into a FilterParams list. execute calls
 * FilterResourceManager.initEditorSdk before loadFilterParams. The parsed list is kept in a
 * private companion field and read through getFilterParams.
 */
package app.init.tasks

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.kwai.plugin.dva.split.SplitAssetHelper
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.model.publish.FilterParams
import app.common.FilterResourceManager
import app.common.ServerConfig
import startup.tasks.ContextTask
import timber.log.Timber
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType

class FilterParamsLoader : ContextTask<Application> {
    override fun execute(context: Application) {
        FilterResourceManager.initEditorSdk(context)
        loadFilterParams()
    }

    fun loadFilterParams() {
        // On other builds the stored list is left as it was, so getFilterParams returns null if no
        // load has run.
        if (ServerConfig.INST.isOriginBuild) {
            val inputStream = readFilterDescJson(MainAppLike.appContext())
            val type: ParameterizedType = com.squareup.moshi.Types.newParameterizedType(
                MutableList::class.java, FilterParams::class.java
            )
            val adapter = com.squareup.moshi.Moshi.Builder().build().adapter<MutableList<FilterParams>>(type)
            val list = adapter.fromJson(inputStream)!!
            list.forEach { filterParams ->
                // Keep only the part after the first "/" as the resource name.
                filterParams.resource.takeIf { it.contains("/") }?.let {
                    it.substring(
                        startIndex = it.indexOf("/") + 1,
                    )
                }?.also {
                    filterParams.resourceName = it
                }

            }
            filterParams = list
        }
    }

    fun readFilterDescJson(application: Application): String {
        // Lines are joined without separators, so line breaks in the JSON are dropped. On any read
        // error, the text gathered so far is returned and the error is logged.
        var s = ""
        try {
            SplitAssetHelper.open(application.assets, "filter_desc.json").use { stream ->
                BufferedReader(InputStreamReader(stream)).use { reader ->
                    var line = reader.readLine()
                    while (line != null) {
                        s += line
                        line = reader.readLine()
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return s
    }

    companion object FilterParamsLoader {


        /**
         * Shared by every loader instance, because it lives in the companion object; it is
         * replaced whole on each origin-build load.
         */
        private var filterParams: MutableList<FilterParams>? = null

        fun getFilterParams(): MutableList<FilterParams>? {
            return filterParams
        }


    }
}
