package app.preference.parcel;

import java.util.List;

/**
 * Plain data holder; every field is public and stays null until assigned.
 */
public class AppDownloadInfo {
    @g.n.e.a.c_2("logo")
    public String mLogo;

    @g.n.e.a.c_2("downloadUrl")
    public String mDownloadUrl;

    @g.n.e.a.c_2("packageName")
    public String mPackageName;

    @g.n.e.a.c_2("microDownloadUrl")
    public String mMicroDownloadUrl;

    @g.n.e.a.c_2("supportTypes")
    public List<Integer> mSupportTypes;
}
