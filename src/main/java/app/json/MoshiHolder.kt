package app.json

import com.squareup.moshi.Moshi
import com.zensarel.hlg.base.json.BitmapJsonAdapter
import com.zensarel.hlg.base.json.FileJsonAdapter
import com.zensarel.hlg.base.json.PublishEditInputTextModelJsonAdapter
import com.zensarel.hlg.base.json.UriJsonAdapter

object MoshiHolder {
    /**
     * lazy is synchronized by default, so all callers share one Moshi. The custom adapters are
     * added before build.
     */
    val moshiLazy: Lazy<Moshi> = lazy {
        val builder =
            Moshi.Builder()
                .add(FileJsonAdapter())
                .add(BitmapJsonAdapter())
                .add(UriJsonAdapter())
                .add(PublishEditInputTextModelJsonAdapter())
        builder.build()
    }

    /** The same instance under the name other callers read it by. */
    val moshi: Moshi @JvmName("moshiValue") get() = moshiLazy.value

    fun getMoshi(): Moshi {
        return moshiLazy.value
    }

    /** The same instance under the name the JSON adapters read it by (MoshiInstance.getInstance()). */
    fun getInstance(): Moshi = moshiLazy.value
}
