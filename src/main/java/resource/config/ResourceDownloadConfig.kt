/*
 * A Gson model of the download config, holding an https flag and the CDN host list.
 */
package resource.config

import com.google.gson.annotations.SerializedName

data class ResourceDownloadConfig(
    
    @SerializedName("https")
    val useHttps: Boolean = false,
    
    @SerializedName("cdn_hosts")
    val hosts: List<String>
    
)
