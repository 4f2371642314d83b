// Stands in for the analytics SDK's client event log protos (nano, generated from the log server's
// schema, not served): the event kinds the album's logger is handed.
package com.kuaishou.client.log.event.packages.nano;

public final class ClientEvent {

  private ClientEvent() {
  }

  /** A click on an element of a page. */
  public static final class ClickEvent {
  }

  /** An element or page shown. */
  public static final class ShowEvent {
  }
}
