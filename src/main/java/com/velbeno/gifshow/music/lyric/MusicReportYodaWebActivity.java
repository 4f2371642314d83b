/*
 * Yoda-based report page that takes the same inputs and builds the same query string as
 * MusicReportActivity, on a different web view base class.
 */
package com.velbeno.gifshow.music.lyric;

import android.content.Context;

import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.ReportInfo;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

import java.net.URLEncoder;

public class MusicReportYodaWebActivity extends KwaiYodaWebViewActivity {

  public static void startActivity(Context context, String url, ReportInfo reportInfo) {
    context.startActivity(intentBuilderWithUrl(context, MusicReportYodaWebActivity.class,
            buildWebUrl(url, reportInfo)).build());
  }

  /**
   * Appends refer, prerefer, musicId and musicType to the URL, starting with "?" or "&" depending
   * on whether a query already exists. Referrers are URL-encoded, nulls become empty, and a null
   * URL gives null.
   */
  public static String buildWebUrl(String url, ReportInfo reportInfo) {
    if (url == null) {
      return null;
    }
    if (url.contains("?")) {
      url += "&refer=";
    } else {
      url += "?refer=";
    }
    url += URLEncoder.encode(TextUtils.emptyIfNull(reportInfo.mRefer));
    url += "&prerefer=" + URLEncoder.encode(TextUtils.emptyIfNull(reportInfo.mPreRefer));
    url += "&musicId=" + reportInfo.mMusicId;
    url += "&musicType=" + reportInfo.mMusicType;

    return SafetyUriCalls.parseUriFromString(url).buildUpon().build().toString();
  }

  /**
   * The close animation runs after super.finish so that it replaces the default exit transition.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
  }
}
