/*
 * Gson-mapped config holding one ratio, read from the key imageDownloadStatisticRatio and
 * defaulting to 0.01 when the JSON omits that key.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

public class ImageStatConfig {

    @SerializedName("imageDownloadStatisticRatio")
    public float mImageStatisticRatio = 0.01f;
}
