// Stands in for the video player SDK's adaptive-stream listener (a native player, not to be had
// here): asked which representation to play, told when a switch starts and ends.
package com.kwai.video.player;

import com.kwai.player.KwaiRepresentation;

import java.util.List;

public interface IKwaiRepresentationListener {
  int onSelectRepresentation(List<KwaiRepresentation> representations);

  void representationChangeStart(int prevRepId, int newRepId);

  void representationChangeEnd(int newRepId);
}
