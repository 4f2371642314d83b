/*
 * Declares no fields; Factory.create passes null in its place.
 */
package net.zendezo;

public class DownloadOptions { // 下载选项
}
