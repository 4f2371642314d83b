/*
 * Collects settings for the token feature through chained setters that each return this. Most
 * values live on the instance. The HTTPS flag, the host and the sub-business are instead written
 * to static fields of AerothApiService and TokenConfig, so those setters and their getters act on
 * one value shared by the whole process.
 */
package com.velbeno.plugin.kwaitoken;

import com.velbeno.plugin.kwaitoken.network.AerothApiService;
import com.velbeno.plugin.kwaitoken.service.IKsService;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class KwaiTokenParams {
  public String kpf;
  public String kpn;
  /**
   * QRCodeTokenHelper uses this both as the per-source MediaStore query limit and as the most
   * paths chooseImageList returns.
   */
  public int albumScanLimitCount = 3;
  public boolean isIgnoreClipboardContentCopiedByUser = true;
  public boolean isSerialRunTask = true;
  /**
   * QRCodeTokenHelper treats entries as path prefixes and skips any image whose path starts with a
   * non-empty entry.
   */
  public ArrayList<String> pathBlockList = new ArrayList<>(3);
  public ArrayList<String> shareIdBlockList = new ArrayList<>(3);
  public IKsService ksService;

  public KwaiTokenParams setKpf(String kpf) {
    this.kpf = kpf;
    return this;
  }
  public KwaiTokenParams setKpn(String kpn) {
    this.kpn = kpn;
    return this;
  }

  public KwaiTokenParams setRequestUseHttps(boolean isUseHttps) {
    AerothApiService.REQUEST_USE_HTTPS = isUseHttps;
    return this;
  }

  public KwaiTokenParams setZTHost(@NonNull String host) {
    AerothApiService.ZT_API_HOST = host;
    return this;
  }

  public KwaiTokenParams setSubBiz(String subBiz) {
    TokenConfig.SUB_BIZ = subBiz;
    return this;
  }

  public KwaiTokenParams setAlbumScanLimitCount(int albumScanLimitCount) {
    this.albumScanLimitCount = albumScanLimitCount;
    return this;
  }

  public KwaiTokenParams setIgnoreClipboardContentCopiedByUser(boolean ignoreClipboardContentCopiedByUser) {
    isIgnoreClipboardContentCopiedByUser = ignoreClipboardContentCopiedByUser;
    return this;
  }

  public KwaiTokenParams setSerialRunTask(boolean serialRunTask) {
    isSerialRunTask = serialRunTask;
    return this;
  }

  /**
   * Null or empty lists are ignored, and duplicates are kept as added.
   */
  public KwaiTokenParams addPathBlockList(List<String> fileList) {
    if (fileList != null && fileList.size() > 0) {
      pathBlockList.addAll(fileList);
    }
    return this;
  }

  /**
   * Empty ids are skipped.
   */
  public KwaiTokenParams addShareIdBlockList(String shareId) {
    if (!TextUtils.isEmpty(shareId)) {
      shareIdBlockList.add(shareId);
    }
    return this;
  }

  public KwaiTokenParams setKsService(IKsService ksService) {
    this.ksService = ksService;
    return this;
  }

  public String getKpf() {
    return kpf;
  }

  public String getKpn() {
    return kpn;
  }

  public boolean isRequestUseHttps() {
    return AerothApiService.REQUEST_USE_HTTPS;
  }

  public String getZTHost() {
    return AerothApiService.ZT_API_HOST;
  }

  public String getSubBiz() {
    return TokenConfig.SUB_BIZ;
  }

  public int getAlbumScanLimitCount() {
    return albumScanLimitCount;
  }

  public boolean isIgnoreClipboardContentCopiedByUser() {
    return isIgnoreClipboardContentCopiedByUser;
  }

  public boolean isSerialRunTask() {
    return isSerialRunTask;
  }

  /**
   * Returns the list itself, so changes made by callers show up in later scans.
   */
  public ArrayList<String> getPathBlockList() {
    return pathBlockList;
  }

  public ArrayList<String> getShareIdBlockList() {
    return shareIdBlockList;
  }

  public IKsService getKsService() {
    return ksService;
  }

}
