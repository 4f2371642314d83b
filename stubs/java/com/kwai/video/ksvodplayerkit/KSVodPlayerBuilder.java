// Stands in for the video player SDK's VOD player builder (a native player, not to be had here):
// collects the data source and play context, then builds a KSVodPlayer on them.
package com.kwai.video.ksvodplayerkit;

import android.content.Context;

public class KSVodPlayerBuilder {
  private final Context mContext;
  private String mDataSource;
  private KSVodVideoContext mVideoContext;

  public KSVodPlayerBuilder(Context context) {
    mContext = context;
  }

  public KSVodPlayerBuilder setDataSource(String url) {
    mDataSource = url;
    return this;
  }

  public KSVodPlayerBuilder setPlayVideoContext(KSVodVideoContext videoContext) {
    mVideoContext = videoContext;
    return this;
  }

  public KSVodPlayer build() {
    return new KSVodPlayer(mContext, mDataSource, mVideoContext);
  }
}
