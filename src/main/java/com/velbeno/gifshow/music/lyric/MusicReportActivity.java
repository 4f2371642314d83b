/*
 * Web page for reporting feedback on a song; the annotation names MusicReportYodaWebActivity as
 * its Yoda counterpart. startActivity builds the report URL and launches the page. finish plays
 * the animation that reverses the one used to open it.
 */
package com.velbeno.gifshow.music.lyric;

import android.content.Context;

import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.ReportInfo;
import com.velbeno.gifshow.webview.YodaMigrate;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

import java.net.URLEncoder;

@YodaMigrate(target = MusicReportYodaWebActivity.class)
public class MusicReportActivity extends KwaiWebViewActivity {

  public static void startActivity(Context context, String url, ReportInfo reportInfo) {
    context.startActivity(intentBuilderWithUrl(context, MusicReportActivity.class,
        buildWebUrl(url, reportInfo)).build());
  }

  /**
   * A null URL gives null. Otherwise the first parameter joins with "&" if the URL already has
   * "?", and with "?" if not. The two referrer values are URL-encoded, with null sent as an empty
   * value, while the numeric ID and type are appended as they are. The result is then parsed and
   * rebuilt through SafetyUriCalls.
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

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
  }
}
