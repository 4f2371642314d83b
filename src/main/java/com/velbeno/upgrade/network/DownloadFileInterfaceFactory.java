package com.velbeno.upgrade.network;

/** Makes the downloader the upgrade module uses (the app may register its own). */
public interface DownloadFileInterfaceFactory {

  DownloadFileInterface getInstance();
}
