/*
 * Names cache files by the MD5 hex of the URL, plus the URL's extension if it is short enough. For
 * example, "x/v.mp4" gives dot 3 and length 7; 3+6 > 7 keeps "mp4", while "x/v.abcde" fails (9 > 9
 * is false) and gets none.
 */
package com.velbeno.video.proxy.cache;

import android.text.TextUtils;

import com.velbeno.utility.DigestUtils;

public class Md5FileNameGenerator implements FileNameGenerator {

  public static final int MAX_EXTENSION_LENGTH = 4;

  private String getExtension(String url) {
    int dotIndex = url.lastIndexOf('.');
    int slashIndex = url.lastIndexOf('/');
    return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
        url.substring(dotIndex + 1, url.length()) : "";
  }

  /**
   * 根据指定的 url 生成文件名字。
   * md5 值 + 可选的扩展名字。
   * @param fileUrl Url。
   * @return 唯一的文件名。
   */
  @Override
  public String generate(String fileUrl) {
    String extension = getExtension(fileUrl);
    String name = DigestUtils.md5Hex(fileUrl);
    return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
  }
}
