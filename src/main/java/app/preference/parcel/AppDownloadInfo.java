/*
 * Gson data holder for an app download entry; each public field is filled from the JSON key named
 * in its annotation, and keys absent from the payload leave that field null.
 */
package app.preference.parcel;

import java.util.List;

public class AppDownloadInfo {
    @com.google.gson.annotations.SerializedName("logo")
    public String mLogo;

    @com.google.gson.annotations.SerializedName("downloadUrl")
    public String mDownloadUrl;

    @com.google.gson.annotations.SerializedName("packageName")
    public String mPackageName;

    @com.google.gson.annotations.SerializedName("microDownloadUrl")
    public String mMicroDownloadUrl;

    @com.google.gson.annotations.SerializedName("supportTypes")
    public List<Integer> mSupportTypes;
}
