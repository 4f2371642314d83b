/*
 * Builds a debug panel in a popup window that shows, for one YodaBaseWebView, its launch URLs and
 * timings, which resources came from offline packages, the recorded bridge calls, the user agent
 * and the cookies. init wires up the inflated root view and must run before show; until then show
 * only logs an error. Each show rebuilds every section from the web view's current state. Bridge
 * calls collected through addBridgeRecord go into a list shared with the inner RecyclerView
 * adapter, and they appear the next time show runs. Offline package details are read on an io
 * scheduler and written to the views on the main thread.
 */
package com.kwai.yoda.tool;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers;
import com.kwai.middleware.skywalker.utils.TextUtils;
import com.kwai.yoda.R;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.hybrid.HybridSecurityPolicyChecker;
import com.kwai.yoda.hybrid.SecurityPolicyChecker;
import com.kwai.yoda.logger.WebViewLoadParams;
import com.kwai.yoda.logger.YodaLogger;
import com.kwai.yoda.offline.OfflinePackageHandler;
import com.kwai.yoda.offline.db.ManifestItemDB;
import com.kwai.yoda.offline.db.OfflinePackageItemDB;
import com.kwai.yoda.util.GsonUtil;
import com.kwai.yoda.util.ViewUtil;
import com.kwai.yoda.util.YodaLogUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import g.j.a.a.SpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DebugView
 */
public class YodaDebugKit {
  private static final String TAG = "YodaDebugKit";

  /**
   * Process-wide cache that getSp fills on first use; every instance shares it.
   */
  public static SharedPreferences sSharedPreferences;
  /**
   * DebugBridgeAdapter reads this list directly by position, so its size and order are what the
   * list shows after the next refresh in show.
   */
  public final List<DebugBridgeRecord> mBridgeRecords = new ArrayList<>();
  public PopupWindow mWindow;
  public View mRootView;
  /**
   * Only init sets this, and only when both window and root are non-null; show and hide do nothing
   * until then.
   */
  public boolean mInited;
  public DebugBridgeAdapter mAdapter;
  public String mContextFilePath;

  /**
   * A null window or root leaves the kit uninitialised, so later show calls log an error and
   * return. Each section has a clickable title row and a switch, and the switch state alone
   * decides whether that section's content is visible.
   */
  public void init(PopupWindow window, View root) {
    if (window == null || root == null) {
      return;
    }
    mInited = true;
    mWindow = window;
    mRootView = root;
    mRootView.findViewById(R.id.close_btn).setOnClickListener(v -> hide());
    ViewGroup launchLayout = mRootView.findViewById(R.id.launch_title_layout);
    Switch launchSwitch = mRootView.findViewById(R.id.launch_info_switch);
    bindToggleClick(launchLayout, launchSwitch, mRootView.findViewById(R.id.launch_info_content));
    ViewGroup hybridLayout = mRootView.findViewById(R.id.hybrid_title_layout);
    Switch hybridSwitch = mRootView.findViewById(R.id.hybrid_switch);
    bindToggleClick(hybridLayout, hybridSwitch, mRootView.findViewById(R.id.hybrid_info_content));
    ViewGroup bridgeLayout = mRootView.findViewById(R.id.bridge_title_layout);
    Switch bridgeSwitch = mRootView.findViewById(R.id.bridge_switch);
    bindToggleClick(bridgeLayout, bridgeSwitch, mRootView.findViewById(R.id.bridge_info_content));
    ViewGroup userAgentLayout = mRootView.findViewById(R.id.user_agent_title_layout);
    Switch userAgentSwitch = mRootView.findViewById(R.id.user_agent_switch);
    bindToggleClick(userAgentLayout, userAgentSwitch, mRootView.findViewById(R.id.user_agent_tv));
    ViewGroup cookieLayout = mRootView.findViewById(R.id.cookie_title_layout);
    Switch cookieSwitch = mRootView.findViewById(R.id.cookie_switch);
    bindToggleClick(cookieLayout, cookieSwitch, mRootView.findViewById(R.id.cookie_tv));
    // The adapter must be attached here, because updateBridgeRecords calls getAdapter() on this
    // RecyclerView without a null check.
    initBridgeRecyclerView();
  }

  /**
   * Clicking the title row flips the switch, and the switch listener then shows or hides the
   * content, so a tap on the row and a tap on the switch take the same path.
   */
  private void bindToggleClick(ViewGroup layout, Switch btn, View content) {
    layout.setOnClickListener(v -> btn.setChecked(!btn.isChecked()));
    btn.setOnCheckedChangeListener(
        (buttonView, isChecked) -> content.setVisibility(isChecked ? View.VISIBLE : View.GONE));
  }

  /**
   * Returns without showing when the web view is detached or its activity is finishing, since the
   * window is anchored to the web view.
   */
  public void show(YodaBaseWebView webView) {
    if (notInit()) {
      YodaLogUtil.e(TAG, "try showing DebugView before init!");
      return;
    }
    if (isInvalid(webView)) {
      return;
    }
    mWindow.showAtLocation(webView, Gravity.CENTER, 0, 0);
    mRootView.setVisibility(View.VISIBLE);
    updateLaunchInfo(webView);
    updateHybridInfo(webView);
    updateBridgeRecords(webView);
    updateUserAgent(webView);
    updateCookie(webView);
  }

  /**
   * Hides the root view and dismisses the window; bridge records and section contents are kept for
   * the next show.
   */
  public void hide() {
    if (notInit()) {
      return;
    }
    mRootView.setVisibility(View.GONE);
    mWindow.dismiss();
  }

  public boolean notInit() {
    return !mInited;
  }

  /**
   * Records are dropped when the bridge reports a level above debug. Nothing removes records, and
   * the list on screen is only refreshed by show.
   */
  public void addBridgeRecord(DebugBridgeRecord record) {
    if (YodaBridge.get().aboveDebugLevel()) {
      return;
    }
    mBridgeRecords.add(record);
  }

  /**
   * A detached web view counts as invalid. Otherwise the context is unwrapped through
   * ContextWrapper layers until an Activity is found, and that activity's finishing state decides;
   * a chain with no Activity counts as valid. Example: a wrapper around a finishing Activity
   * returns true after one unwrapping.
   */
  public static boolean isInvalid(YodaBaseWebView webView) {
    if (webView.getParent() == null) {
      return true;
    }
    Context context = webView.getContext();
    if (context instanceof Activity) {
      return ((Activity) context).isFinishing();
    }
    while (context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
      if (context instanceof Activity) {
        return ((Activity) context).isFinishing();
      }
    }
    return false;
  }

  private void updateUserAgent(YodaBaseWebView webView) {
    TextView userAgentTv = mRootView.findViewById(R.id.user_agent_tv);
    userAgentTv.setText(webView.getSettings().getUserAgentString());
  }

  private void updateBridgeRecords(YodaBaseWebView webView) {
    TextView whiteListTv = mRootView.findViewById(R.id.bridge_white_list_tv);
    SecurityPolicyChecker checker = webView.getSecurityPolicyChecker();
    // Only the hybrid checker exposes the allowed domain list; with any other checker this text
    // view keeps whatever it showed before.
    if (checker instanceof HybridSecurityPolicyChecker) {
      whiteListTv.setText(((HybridSecurityPolicyChecker) checker).getLegalDomainUrl());
    }
    TextView bridgeTitle = mRootView.findViewById(R.id.bridge_title);
    // The title shows the current record count; for example, 3 records give "桥调用记录(3条)".
    bridgeTitle.setText(String.format(Locale.US, "桥调用记录(%d条)", mBridgeRecords.size()));
    RecyclerView recyclerView = mRootView.findViewById(R.id.bridge_record_rv);
    // A full refresh is used because any number of records may have been appended since the last
    // show.
    recyclerView.getAdapter().notifyDataSetChanged();
  }

  private void initBridgeRecyclerView() {
    RecyclerView recyclerView = mRootView.findViewById(R.id.bridge_record_rv);
    recyclerView.addItemDecoration(
        new DividerItemDecoration(mRootView.getContext(), DividerItemDecoration.VERTICAL));
    recyclerView.setLayoutManager(new LinearLayoutManager(mRootView.getContext()));
    mAdapter = new DebugBridgeAdapter();
    recyclerView.setAdapter(mAdapter);
  }

  private void updateCookie(YodaBaseWebView webView) {
    TextView cookieTv = mRootView.findViewById(R.id.cookie_tv);
    String cookie = CookieManager.getInstance().getCookie(webView.getCurrentUrl());
    // A missing cookie becomes an empty string, and a line break follows each ';' so each cookie
    // sits on its own line; for example, "a=1; b=2" becomes "a=1;\n b=2".
    cookie = TextUtils.emptyIfNull(cookie).replace(";", ";\n");
    cookieTv.setText(cookie);
  }

  private void updateLaunchInfo(YodaBaseWebView webView) {
    TextView launchUrlTv = mRootView.findViewById(R.id.launch_url_tv);
    launchUrlTv.setText(webView.getLaunchModel().getUrl());
    TextView currentUrlTv = mRootView.findViewById(R.id.current_url_tv);
    currentUrlTv.setText(webView.getCurrentUrl());
    TextView bizIdTv = mRootView.findViewById(R.id.biz_id_tv);
    // BizId and hyId fall back to a fixed placeholder text when they are null or empty.
    if (!TextUtils.isEmpty(webView.getLaunchModel().getBizId())) {
      bizIdTv.setText(webView.getLaunchModel().getBizId());
    } else {
      bizIdTv.setText("no bizId!");
    }
    TextView hyIdsTv = mRootView.findViewById(R.id.hy_ids_tv);
    if (!TextUtils.isEmpty(webView.getLaunchModel().getHyId())) {
      hyIdsTv.setText(webView.getLaunchModel().getHyId());
    } else {
      hyIdsTv.setText("no HyId!");
    }
    TextView timeDataTv = mRootView.findViewById(R.id.time_data_tv);
    Map<String, Long> qualityTimeData = YodaLogger.buildTimeData(webView, false);
    StringBuilder builder = new StringBuilder();
    long totalTime = 0;
    // Each timing entry becomes one "name: valuems" line. The "did_end_load" value doubles as the
    // total in the section title, and the total stays 0 when that entry is missing.
    for (Map.Entry<String, Long> entry : qualityTimeData.entrySet()) {
      builder.append(entry.getKey()).append(": ").append(entry.getValue()).append("ms\n");
      if ("did_end_load".equals(entry.getKey())) {
        totalTime = entry.getValue();
      }
    }
    timeDataTv.setText(builder.toString());
    // 启动耗时
    TextView launchInfoTitle = mRootView.findViewById(R.id.launch_info_title);
    launchInfoTitle.setText(String.format(Locale.US, "启动信息(总耗时 %d ms)", totalTime));
  }

  /**
   * Splits matched resources into offline hits and network requests. Offline hits are listed with
   * their size and summed into the title; network requests are listed by URL without a size. Then,
   * when a package handler exists and the launch model names hyIds, it loads each package's
   * manifest and stored record in the background and appends their details.
   */
  private void updateHybridInfo(YodaBaseWebView webView) {
    Map<String, WebViewLoadParams.ResourceFileInfo> checkSum =
        webView.getMatchedResourceFileInfoMap();
    ViewGroup hitLayout = mRootView.findViewById(R.id.hy_request_layout);
    ViewGroup notHitLayout = mRootView.findViewById(R.id.net_request_layout);
    // Cleared first because show may run many times; without this, each show would append
    // duplicate rows.
    hitLayout.removeAllViews();
    notHitLayout.removeAllViews();
    long totalHySize = 0L;
    for (Map.Entry<String, WebViewLoadParams.ResourceFileInfo> entry : checkSum.entrySet()) {
      // source 1: served from the offline package
      if (entry.getValue().mSource == 1) {
        appendResourceItem(hitLayout, entry.getKey(), entry.getValue().mSize);
        totalHySize += entry.getValue().mSize;
        continue;
      }
      //remove url content after ?
      String key = entry.getKey();
      int index = key.indexOf('?');
      if (index > 0) {
        key = key.substring(0, index);
      }
      appendResourceItem(notHitLayout, key, -1);
    }
    TextView hyTitle = mRootView.findViewById(R.id.hybrid_title);
    // The title reports the summed byte size of the offline hits, not a count of files.
    hyTitle.setText(String.format(Locale.US, "离线包状态(命中 %d bytes)", totalHySize));
    Switch hitSwitch = mRootView.findViewById(R.id.debug_item_switch_hy_request);
    hitSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> hitLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    Switch notHitSwitch = mRootView.findViewById(R.id.debug_item_switch_net_request);
    notHitSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) ->
            notHitLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    Set<String> hyIdSet = webView.getLaunchModel().getHyIdSet();
    OfflinePackageHandler offlinePackageHandler = Yoda.get().getOfflinePackageHandler();
    // Text views and the cache layout are cleared once here, before the background loads start,
    // because each emitted package only appends to them.
    if (offlinePackageHandler != null && !hyIdSet.isEmpty()) {
      TextView cache = mRootView.findViewById(R.id.hy_cache_tv);
      cache.setText("");
      TextView config = mRootView.findViewById(R.id.hy_config_tv);
      config.setText("");
      ViewGroup cacheLayout = mRootView.findViewById(R.id.hy_cache_layout);
      cacheLayout.removeAllViews();
      // Emits one item per hyId. Both database lookups run on the io scheduler, and the resulting
      // pair is handled on the main thread; either half of the pair may be null. An error from a
      // lookup ends the stream and is only logged, so hyIds not yet emitted are not shown.
      Flowable.fromIterable(hyIdSet)
          .map(
              new Function<String, Pair<ManifestItemDB, OfflinePackageItemDB>>() {
                @Override
                public Pair<ManifestItemDB, OfflinePackageItemDB> apply(@NonNull String hyId)
                    throws Exception {
                  ManifestItemDB manifestItemDB =
                      offlinePackageHandler.getPackageManifest(hyId); // get contentMap
                  OfflinePackageItemDB offlinePackageItemDB =
                      offlinePackageHandler.getPackageInfo(hyId); // get offline config
                  return new Pair<>(manifestItemDB, offlinePackageItemDB);
                }
              })
          .subscribeOn(AzerothSchedulers.io())
          .observeOn(AzerothSchedulers.mainThread())
          .subscribe(
              new Consumer<Pair<ManifestItemDB, OfflinePackageItemDB>>() {
                @Override
                public void accept(Pair<ManifestItemDB, OfflinePackageItemDB> pair)
                    throws Exception {
                  TextView cache = mRootView.findViewById(R.id.hy_cache_tv);
                  ManifestItemDB manifestItemDB = pair.first;
                  OfflinePackageItemDB offlinePackageItemDB = pair.second;
                  if (offlinePackageItemDB != null) {
                    String hyId = offlinePackageItemDB.hyId;
                    // Appends version and checksum lines for this package, so several hyIds stack
                    // in the same text view.
                    cache.append(
                        hyId
                            + "'s downloaded package file Version:"
                            + offlinePackageItemDB.version
                            + "\n"
                            + hyId
                            + "'s downloaded package file CheckSum:"
                            + offlinePackageItemDB.md5);
                    cache.append("\n");
                  }
                  ViewGroup cacheLayout = mRootView.findViewById(R.id.hy_cache_layout);
                  if (manifestItemDB != null) {
                    // Lists each manifest entry with the length of its file under the package
                    // folder; File.length gives 0 for a file that does not exist.
                    for (Map.Entry<String, String> entry : manifestItemDB.contentMap.entrySet()) {
                      File file =
                          getHybridFile(
                              mRootView.getContext(), manifestItemDB.hyId, entry.getKey());
                      appendResourceItem(cacheLayout, entry.getKey(), file.length());
                    }
                  }
                  Switch cacheSwitch = mRootView.findViewById(R.id.debug_item_switch_hy_cache);
                  // This listener is reinstalled for each emitted package, and each new one
                  // replaces the previous one with the same behaviour.
                  cacheSwitch.setOnCheckedChangeListener(
                      new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                          mRootView
                              .findViewById(R.id.hy_cache_tv)
                              .setVisibility(isChecked ? View.VISIBLE : View.GONE);
                          cacheLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        }
                      });
                  TextView config = mRootView.findViewById(R.id.hy_config_tv);
                  Switch confSwitch = mRootView.findViewById(R.id.debug_item_switch_hy_config);
                  confSwitch.setOnCheckedChangeListener(
                      (buttonView, isChecked) ->
                          mRootView
                              .findViewById(R.id.hy_config_tv)
                              .setVisibility(isChecked ? View.VISIBLE : View.GONE));
                  if (offlinePackageItemDB != null) {
                    String jsonStr = GsonUtil.toJson(offlinePackageItemDB);
                    try {
                      // The stored record is serialised with Gson and parsed again so it can be
                      // pretty-printed with an indent of 2; a parse failure is only logged.
                      config.append(new JSONObject(jsonStr).toString(2));
                      config.append("\n");
                    } catch (JSONException e) {
                      YodaLogUtil.e(TAG, e);
                    }
                  }
                }
              },
              YodaLogUtil::e);
    }
  }

  /**
   * A negative size, as passed for network requests, hides the size column. The item is inflated
   * without a parent, so the inflater does not apply the layout attributes on the item's root.
   */
  private void appendResourceItem(ViewGroup parent, String name, long size) {
    LayoutInflater inflater = LayoutInflater.from(mRootView.getContext());
    View itemView = inflater.inflate(R.layout.hybrid_file_list_item, null);
    TextView nameTv = itemView.findViewById(R.id.hybrid_file_item_name);
    TextView sizeTv = itemView.findViewById(R.id.hybrid_file_item_size);
    if (size >= 0) {
      sizeTv.setText(byte2kbStr(size));
      sizeTv.setVisibility(View.VISIBLE);
    } else {
      sizeTv.setVisibility(View.GONE);
    }
    nameTv.setText(name);
    nameTv.setMovementMethod(new ScrollingMovementMethod());
    parent.addView(itemView);
  }

  /**
   * Divides by 1024 and keeps two decimals in the device locale; for example, 1536 bytes give
   * "1.50KB" and 0 gives "0.00KB". Some locales print a comma instead of a dot.
   */
  private String byte2kbStr(long byteLen) {
    float kbLen = byteLen / 1024.0f;
    return String.format(Locale.getDefault(), "%.2fKB", kbLen);
  }

  /**
   * Resolves filePath against the folder where the offline package for hyId is stored.
   */
  public File getHybridFile(Context context, String hyId, String filePath) {
    return new File(OfflinePackageHandler.getPackageFileFolder(hyId), filePath);
  }

  /**
   * Synchronised lazy initialisation, so concurrent first callers end up sharing one instance.
   */
  public static synchronized SharedPreferences getSp(Context context) {
    if (sSharedPreferences == null) {
      sSharedPreferences = SpUtil.get(context, "yoda_hybrid_sp", Context.MODE_PRIVATE);
    }
    return sSharedPreferences;
  }

  /**
   * Holds one bridge record row. Tapping the row toggles it between folded, which is 40dp high
   * with a marker dot, and its full height.
   */
  public static class DebugBridgeViewHolder extends RecyclerView.ViewHolder {

    public final TextView mNamespaceTv;
    public final TextView mCommandTv;
    public final TextView mParamsTitle;
    public final TextView mParamsTv;
    public final TextView mResultTitle;
    public final TextView mResultTv;
    public final View mRootLayout;
    public final View mFoldRedDot;

    public DebugBridgeViewHolder(@NonNull View itemView) {
      super(itemView);
      mNamespaceTv = itemView.findViewById(R.id.bridge_namespace_tv);
      mCommandTv = itemView.findViewById(R.id.bridge_command_tv);
      mParamsTitle = itemView.findViewById(R.id.bridge_param_title);
      mParamsTv = itemView.findViewById(R.id.bridge_param_tv);
      mResultTitle = itemView.findViewById(R.id.bridge_result_title);
      mResultTv = itemView.findViewById(R.id.bridge_result_tv);
      mRootLayout = itemView.findViewById(R.id.bridge_record_root_layout);
      mFoldRedDot = itemView.findViewById(R.id.item_fold_reddot);
      mRootLayout.setOnClickListener(
          view -> {
            ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
            // A WRAP_CONTENT height means the row is unfolded, so the tap folds it; any other
            // height unfolds it. The 40dp is converted to pixels using the device density.
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
              layoutParams.height = ViewUtil.dip2px(itemView.getContext(), 40f);
              mFoldRedDot.setVisibility(View.VISIBLE);
            } else {
              layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              mFoldRedDot.setVisibility(View.GONE);
            }
            mRootLayout.setLayoutParams(layoutParams);
          });
    }

    /**
     * Params and result are each shown only when non-empty. Valid JSON objects are pretty-printed
     * with an indent of 2; anything else, including JSON arrays, is logged as a parse error and
     * shown as raw text. Holders are reused, so every branch sets visibility explicitly.
     */
    public void bind(DebugBridgeRecord record) {
      mNamespaceTv.setText(record.namespace);
      mCommandTv.setText(record.command);
      if (!TextUtils.isEmpty(record.params)) {
        mParamsTitle.setVisibility(View.VISIBLE);
        mParamsTv.setVisibility(View.VISIBLE);
        try {
          mParamsTv.setText(new JSONObject(record.params).toString(2));
        } catch (JSONException e) {
          mParamsTv.setText(record.params);
          YodaLogUtil.e(TAG, e);
        }
      } else {
        mParamsTitle.setVisibility(View.GONE);
        mParamsTv.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(record.result)) {
        mResultTitle.setVisibility(View.VISIBLE);
        mResultTv.setVisibility(View.VISIBLE);
        try {
          mResultTv.setText(new JSONObject(record.result).toString(2));
        } catch (JSONException e) {
          mResultTv.setText(record.result);
          YodaLogUtil.e(TAG, e);
        }
      } else {
        mResultTitle.setVisibility(View.GONE);
        mResultTv.setVisibility(View.GONE);
      }
      // The background colour comes from the record subclass; the base record uses white.
      mRootLayout.setBackgroundColor(record.getColor());
    }
  }

  /**
   * Plain holder for one bridge call; the subclasses below only change the row colour.
   */
  public static class DebugBridgeRecord {
    public String namespace;
    public String command;
    public String params;
    public String result;

    public DebugBridgeRecord(String namespace, String command, String params, String result) {
      this.namespace = namespace;
      this.command = command;
      this.params = params;
      this.result = result;
    }

    public int getColor() {
      return Color.WHITE;
    }
  }

  public static class SuccessBridgeRecord extends DebugBridgeRecord {
    public SuccessBridgeRecord(String namespace, String command, String params, String result) {
      super(namespace, command, params, result);
    }

    @Override
    public int getColor() {
      return 0xFFCAFDC5;
    }
  }

  public static class ErrorBridgeRecord extends DebugBridgeRecord {
    public ErrorBridgeRecord(String namespace, String command, String params, String result) {
      super(namespace, command, params, result);
    }

    @Override
    public int getColor() {
      return 0xFFF68B90;
    }
  }

  /**
   * Processing and invoke records carry no params or result, so both of those sections stay hidden
   * in their rows.
   */
  public static class ProcessingBridgeRecord extends DebugBridgeRecord {
    public ProcessingBridgeRecord(String namespace, String command) {
      super(namespace, command, null, null);
    }

    @Override
    public int getColor() {
      return 0xFFFFECB0;
    }
  }

  public static class InvokeBridgeRecord extends DebugBridgeRecord {
    public InvokeBridgeRecord(String namespace, String command) {
      super(namespace, command, null, null);
    }

    @Override
    public int getColor() {
      return 0xFFFFFFFF;
    }
  }

  /**
   * An inner class, so it can read the owning kit's mBridgeRecords and mRootView; the item count
   * and positions come straight from that list.
   */
  public class DebugBridgeAdapter extends RecyclerView.Adapter<DebugBridgeViewHolder> {
    @NonNull
    @Override
    public DebugBridgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(mRootView.getContext());
      View view = inflater.inflate(R.layout.bridge_record_list_item, parent, false);
      return new DebugBridgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DebugBridgeViewHolder holder, int position) {
      holder.bind(mBridgeRecords.get(position));
    }

    @Override
    public int getItemCount() {
      return mBridgeRecords.size();
    }
  }
}
