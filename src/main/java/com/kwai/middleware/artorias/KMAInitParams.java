/*
 * Holds one public method, whose default result is PinyinUtils.hanziToPinyin applied to the given
 * name.
 */
package com.kwai.middleware.artorias;

import com.kwai.middleware.artorias.util.pinyin.PinyinUtils;

public class KMAInitParams {

  /**
   * 支持重写转换逻辑
   * 名称转成拼音
   */
  public String toPinyin(String name) {
    return PinyinUtils.hanziToPinyin(name);
  }
}
