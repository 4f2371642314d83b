// Stands in for the popup library's bubble interface (an outside UI library no registry serves):
// the side of its anchor a bubble tip shows on.
package com.kwai.library.widget.popup.bubble;

public interface BubbleInterface {

  enum Position { LEFT, TOP, RIGHT, BOTTOM }
}
