/*
 * Binds an effect cell that opens a web page instead of downloading anything: it hides the
 * collection icon, progress bar and flag, and shows the item's name. On click it opens the item's
 * jump URL with ks_from=camera added. It then marks the item as manually downloaded through the
 * plugin's pre-downloader and, outside the LIVE source, reports click status when no download is
 * running or queued. A cover child presenter is added at construction.
 */
package com.velbeno.gifshow.magic.ui.evdelia.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadScheduler;
import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment;
import com.velbeno.gifshow.magic.ui.magicemoji.EvdeLiaAdapter;
import com.velbeno.gifshow.magic.util.log.MagicDownloadLogger;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.model.EvdeLiaExtraParams;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.router.IntentRouter;

public class EvdeLiaH5EntryPresenter extends RecyclerPresenter<EvdeLia> {
  public EvdeLiaAdapter mAdapter;

  public EvdeLiaH5EntryPresenter(EvdeLiaAdapter adapter) {
    mAdapter = adapter;
    // Runs in the constructor, so the cover child is attached once per presenter and not on each
    // bind.
    initChild();
  }

  @Override
  public void onBind() {
    // Clears any selected state left on a recycled view.
    getView().setSelected(false);
    // The name view is optional in this layout; the cast runs only when it exists.
    if (findViewById(R.id.magic_emoji_name_tv) != null) {
      EvdeLia evdeLia = getModel();
      ((TextView) findViewById(R.id.magic_emoji_name_tv)).setText(evdeLia.mName);
    }
    findViewById(R.id.magic_emoji_collection_icon).setVisibility(View.INVISIBLE);
    findViewById(R.id.download_progress).setVisibility(View.INVISIBLE);
    findViewById(R.id.undownload_flag).setVisibility(View.INVISIBLE);
    getView().setOnClickListener(v -> clickView());
  }

  private void clickView() {
    EvdeLia evdeLia = getModel();
    EvdeLiaExtraParams extraParams = evdeLia.mExtraParams;
    // Items without extra params or with an empty jump URL ignore clicks.
    if (extraParams == null || TextUtils.isEmpty(extraParams.mJumpUrl)) {
      return;
    }
    jumpToUrl(evdeLia.mExtraParams.mJumpUrl);
    MagicEmojiPlugin magicEmojiPlugin = PluginManager.get(MagicEmojiPlugin.class);
    magicEmojiPlugin.getEvdeLiaPreDownloader().markDownloadManually(evdeLia);
    // The report is skipped for the LIVE source, and also while the item is downloading or
    // waiting.
    if (mAdapter.getSource() != MagicEmojiFragment.Source.LIVE
            && !EvdeLiaDownloadScheduler.isDownloadingOrWaiting(evdeLia)) {
      MagicDownloadLogger.reportClickMagicDownloadStatus(evdeLia, mAdapter.getSpanCount());
    }
  }

  private void initChild() {
    add(new EvdeLiaCoverPresenter());
  }

  private void jumpToUrl(String url) {
    GifshowActivity activity = getActivity();
    // No navigation happens if the activity is missing or finishing.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (TextUtils.isEmpty(url)) {
      Log.e("EvdeLiaPresenter", "open h5, url empty, fail");
      return;
    }
    // Whitespace is trimmed before the URI is parsed, and the query parameter is appended to the
    // parsed URI.
    url = url.trim();
    Log.i("EvdeLiaPresenter", "open h5 " + url);
    Uri uri =
            SafetyUriCalls.parseUriFromString(url)
                    .buildUpon()
                    .appendQueryParameter("ks_from", "camera")
                    .build();
    Intent intent = Singleton.get(IntentRouter.class).resolveIntent(activity, uri);
    // The router may resolve no intent; in that case nothing is launched, although the transition
    // override below still runs.
    if (intent != null) {
      intent.putExtra("activityOpenExitAnimation", 0);
      intent.putExtra("activityCloseEnterAnimation", 0);
    }
    // Zero resources turn off the window transition animation for this launch.
    activity.overridePendingTransition(0, 0);
    if (intent != null) {
      activity.startActivityForResult(intent, 4097);
    }
  }
}
