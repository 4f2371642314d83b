// Stands in for the analytics SDK's client statistics log protos (nano, generated from the log server's
// schema, not served): the statistics package the album's logger is handed.
package com.kuaishou.client.log.stat.packages.nano;

public final class ClientStat {

  private ClientStat() {
  }

  /** One statistics record. */
  public static final class StatPackage {
  }
}
