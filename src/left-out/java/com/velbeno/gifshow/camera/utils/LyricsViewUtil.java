/*
 * Applies a fixed display style to a LyricsView and binds lyrics to it. bindLyricView first
 * applies initLyricStyle, then loads the converted lines, seeks to time 0 and shows the view. It
 * also turns on the optional entry view.
 */
package com.velbeno.gifshow.camera.utils;

import android.view.View;

import com.kwai.library.widget.specific.lyrics.LyricsView;
import com.velbeno.gifshow.detail.presenter.lyric.LyricConvertor;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;

/**
 * 歌词显示的配置
*/
public final class LyricsViewUtil {

  /**
   * 初始化默认值
   */
  public static void initLyricStyle(LyricsView lyricsView) {
    lyricsView.setEnableKara(false);// 不开启卡拉OK模式
    lyricsView.setMaxLine(4);
    lyricsView.setLayoutType(0);
    lyricsView.setLrcTextSize(CommonUtil.dimen(R.dimen.text_size_16));// 字体大小
    lyricsView.setTopPaddingLine(0);// 只填充居中的单行歌词而不填补上下空白行
    lyricsView.setEnableGradient(false);// 不需要渐变
    lyricsView.setEnableFadingEdge(false);// 不需要渐隐
    lyricsView.setEnableHighlight(true);// 支持高亮
    lyricsView.setLrcPadding(CommonUtil.dimen(R.dimen.normal_lrc_padding));// 设置左右padding
  }

  public static void bindLyricView(LyricsView lyricsView, Lyrics lyrics, View lyricsEntry) {
    // The style is set on every bind, so any earlier settings on a reused view are overwritten
    // with these defaults.
    LyricsViewUtil.initLyricStyle(lyricsView);
    lyricsView.setLyrics(LyricConvertor.convert2LyricsLine(lyrics));
    lyricsView.seekTo(0L, true);
    lyricsView.setVisibility(View.VISIBLE);
    // The entry view is optional; when it is null, only the lyrics view is shown.
    if (lyricsEntry != null) {
      lyricsEntry.setSelected(true);
      lyricsEntry.setEnabled(true);
      lyricsEntry.setVisibility(View.VISIBLE);
    }
  }
}
