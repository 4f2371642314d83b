/*
 * Shows a feedback button for the clipped song or hides it, and opens a music feedback web page
 * when it is tapped. The caller context, which holds the song, is set by FeedbackPresenterInjector
 * before onBind runs. doBindView must find the button first, because onBind either gives it a
 * click listener or sets it to GONE.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import android.view.View;
import android.widget.ImageView;

import app.prettify.config.PrettifyConfig;
import app.prettify.config.PrettifyHolder;
import app.resources.strings.inject.core.BindingCallback;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.android.model.music.UploadedMusicAuditStatus;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.music.lyric.MusicReportActivity;
import com.velbeno.gifshow.webview.ReportInfo;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

  public MusicClipCallerContext mCallerContext;

  public ImageView mFeedbackBtn;

  /**
   * Checks run in order. A loaded config that reports no beauty update hides the button; a missing
   * config lets the checks go on. Local, lip, soundtrack and kara songs never show it. Original
   * and cover songs show it only once their audit has passed, and any other type shows it.
   */
  private boolean showFeedbackBtn() {
    PrettifyConfig config = PrettifyHolder.getConfig();
    if (config != null && !config.isBeautyUpdateNeeded()) {
      return false;
    }

    Music music = mCallerContext.mMusic;

    if (music.mType == MusicType.LOCAL) {
      return false;
    }

    if (music.mType == MusicType.LIP || music.mType == MusicType.SOUNDTRACK ||
        music.mType == MusicType.KARA) {
      return false;
    }

    if (music.mType == MusicType.ORIGINAL || music.mType == MusicType.COVER) {
      return music.mAuditStatus == UploadedMusicAuditStatus.PASSED;
    }

    return true;
  }

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mFeedbackBtn = ViewBindUtils.bindWidget(rootView, R.id.feedback_btn);
  }

  /**
   * Only the "injector" tag gives a FeedbackPresenterInjector; any other tag gives null.
   */
  @Override
  public Object getObjectByTag(String tag) {

    if (tag.equals("injector")) {
      return new FeedbackPresenterInjector();
    } else {
      return null;
    }

  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {

    // Always holds one entry keyed by this class; its value is null for any tag other than
    // "injector".
    Map<Class, Object> map = new HashMap<Class, Object>();
    if (tag.equals("injector")) {
      map.put(FeedbackPresenter.class, new FeedbackPresenterInjector());
    } else {
      map.put(FeedbackPresenter.class, null);
    }
    return map;
  }

  @Override
  public void onBind() {
    super.onBind();

    if (showFeedbackBtn()) {

      // getActivity() is read when the button is tapped, not at bind time, so a presenter whose
      // activity is gone simply does nothing.
      mFeedbackBtn.setOnClickListener(view -> {
        GifshowActivity activity = (GifshowActivity) getActivity();
        if (activity == null) {
          return;
        }

        // The refer and prerefer fields come from the current and previous page URLs, so the web
        // page knows where the report came from.
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.mRefer = activity.getUrl();
        reportInfo.mPreRefer = activity.getPreUrl();
        reportInfo.mMusicId = mCallerContext.mMusic.mId;
        reportInfo.mMusicType = mCallerContext.mMusic.mType.getValue();

        MusicReportActivity.startActivity(
            getActivity(), WebEntryUrls.REPORT_MUSIC_FEEDBACK, reportInfo);
        // Slides the report page in from the bottom; MusicReportActivity.finish plays the matching
        // reverse animation.
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
      });
    } else {
      mFeedbackBtn.setVisibility(View.GONE);
    }
  }
}
