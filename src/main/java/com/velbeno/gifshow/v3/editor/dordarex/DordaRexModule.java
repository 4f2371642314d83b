package com.velbeno.gifshow.v3.editor.dordarex;

/**
 * The AI cut's shared state across the edit page's panels: the volumes the user set in the music
 * panel, which an AI-cut project made afterwards takes over (the video's own sound and the music).
 */
public final class DordaRexModule {
  public static volatile float sOriginalVolume = 1f;
  public static volatile float sMusicVolume = 1f;

  private DordaRexModule() {
  }

  public static void updateOriginalVolume(float volume) {
    sOriginalVolume = volume;
  }

  public static void updateMusicVolume(float volume) {
    sMusicVolume = volume;
  }
}
