package com.kwai.middleware.sharekit.interfaces;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.sharekit.model.ShareRequest;

/** One share platform (WeChat, QQ, Weibo ...), registered in ShareKitManager under its platform id. */
public interface IShareApi {
  boolean isAppInstalled();

  /** Whether this platform can share the type, through the system share sheet or the app only. */
  boolean shareEnable(int shareType, boolean throughSystemShare, boolean onlyClientShare);

  void share(FragmentActivity activity, ShareRequest request, ShareCallback callback);
}
