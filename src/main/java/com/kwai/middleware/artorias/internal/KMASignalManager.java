/*
 * Registers listeners for the given bid on the shared event sink, pairing the relation-change
 * command with one download constant and the relation-request command with another.
 */
package com.kwai.middleware.artorias.internal;

import app.event.dispatch.EventSinkHolder;
import app.event.relation.push.handler.DownloadExtras;
import app.event.relation.push.handler.DownloadNotifierArg;

public class KMASignalManager {

  public static void register(String bid) {
    EventSinkHolder.getSink()
        .registerListener(bid, DownloadExtras.DOWNLOAD_STATUS_CHANGE, RelationCommand.RELATION_CHANGE);
    EventSinkHolder.getSink()
        .registerListener(bid, DownloadNotifierArg.DOWNLOAD_NOTIFIER_CHANGE, RelationCommand.RELATION_REQUEST);
  }
}
