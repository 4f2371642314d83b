// Stands in for the video player SDK's adaptive-stream representation (a native player, not to be
// had here): the app's player wrapper only hands the list on to its listener.
package com.kwai.player;

public class KwaiRepresentation {
}
