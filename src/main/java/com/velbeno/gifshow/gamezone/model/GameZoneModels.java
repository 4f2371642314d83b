package com.velbeno.gifshow.gamezone.model;

import java.io.Serializable;

/**
 * The game zone's parts of a live stream card: the game played, its corner marker, tags, revenue
 * rank icon and auto-play priority. The feed accessors hand them on by reference; no caller reads
 * their content yet.
 */
public final class GameZoneModels {

  private GameZoneModels() {
  }

  public static class GameInfo implements Serializable {
    private static final long serialVersionUID = 1L;
  }

  public static class GzoneLiveCornerMarker implements Serializable {
    private static final long serialVersionUID = 1L;
  }

  public static class GzoneLiveFeedTags implements Serializable {
    private static final long serialVersionUID = 1L;
  }

  public static class GzoneLiveRevenueRankIcon implements Serializable {
    private static final long serialVersionUID = 1L;
  }

  public static class GzoneLiveAutoPlayPriority implements Serializable {
    private static final long serialVersionUID = 1L;
  }
}
