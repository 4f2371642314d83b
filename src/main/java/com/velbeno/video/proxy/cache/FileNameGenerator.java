package com.velbeno.video.proxy.cache;

/**
 * The result is used as a cache file name, so the same url must give the same name.
 */
public interface FileNameGenerator {

  /**
   * 根据指定的 url 生成文件名字。
   * @param fileUrl Url。
   * @return 唯一的文件名。
   */
  String generate(String fileUrl);
}
