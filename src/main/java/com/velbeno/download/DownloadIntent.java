/*
 * Intent extra key that carries the task id for notification actions.
 */
package com.velbeno.download;

public final class DownloadIntent {

  public static final String EXTRA_TASK_ID = "download.intent.action.EXTRA_TASK_ID";
}
