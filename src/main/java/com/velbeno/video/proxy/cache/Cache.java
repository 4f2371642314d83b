package com.velbeno.video.proxy.cache;

import com.velbeno.video.proxy.source.SourceMeta;

import java.io.Closeable;
import java.io.IOException;

/**
 * Append-only store. read may return fewer bytes than length. available reports the bytes appended
 * so far.
 */
public interface Cache extends Closeable {

  /**
   * 在缓存末尾添加指定的数据。
   * @param data 要追加的数据。
   * @param length 数据长度。
   * @throws IOException 添加失败。
   */
  void append(byte[] data, int length) throws IOException;

  /**
   * 获取已经缓存的数据大小。
   * @throws IOException 获取失败。
   */
  long available() throws IOException;

  /**
   * 关闭缓存。
   */
  @Override
  void close() throws IOException;

  /**
   * 标记下载完成。
   * @throws IOException 标记失败。
   */
  void complete() throws IOException;

  /**
   * 返回缓存文件是否完成。
   * @return 若是 true。
   * @throws IOException 检测失败。
   */
  boolean isCompleted() throws IOException;

  /**
   * 获取视频源信息。
   */
  SourceMeta meta();

  /**
   * 从指定的开始位置开始，读取数据到内存中。
   * @param buffer 数据的缓存空间。
   * @param offset 数据的开始位置索引。
   * @param length 缓存空间可存放的字节数。
   * @return 返回实际放入缓存空间中的数据字节个数。
   * @throws IOException 读取失败。
   */
  int read(byte[] buffer, long offset, int length) throws IOException;

  /**
   * 修改视频源信息。
   */
  void writeMeta(SourceMeta meta);
}
