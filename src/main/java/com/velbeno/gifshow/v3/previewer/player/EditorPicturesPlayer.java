package com.velbeno.gifshow.v3.previewer.player;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.decoration.widget.EditorPlayer;
import com.velbeno.gifshow.widget.DraftAudioPlayer;

/**
 * The edit page's player of a pictures draft: the pictures stand still, so playing is playing the
 * draft's sound (music and voice) through its DraftAudioPlayer.
 */
public class EditorPicturesPlayer implements EditorPlayer {
  private final DraftAudioPlayer mDraftAudioPlayer;

  public EditorPicturesPlayer(@NonNull DraftAudioPlayer draftAudioPlayer) {
    mDraftAudioPlayer = draftAudioPlayer;
  }

  @NonNull
  public DraftAudioPlayer getDraftAudioPlayer() {
    return mDraftAudioPlayer;
  }

  @Override
  public boolean isVideo() {
    return false;
  }

  @Override
  public void pause() {
    mDraftAudioPlayer.pause();
  }

  @Override
  public void play() {
    mDraftAudioPlayer.start();
  }

  @Override
  public void release() {
    mDraftAudioPlayer.release();
  }

  @Override
  public void seekToStart() {
    mDraftAudioPlayer.seekToStart();
  }

  @Override
  public void sendChangeToPlayer() {
    // The sound's changes reach the DraftAudioPlayer directly; pictures have nothing to resend.
  }

  @Override
  public void setLoop(boolean isLoop) {
    // Each sound loops as its own clip says.
  }
}
