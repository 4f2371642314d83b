/*
 * Contract for a refresh indicator: a style plus movement and visibility operations.
 */
package app.refresh.anim;

public interface RefreshController {

  // Getter.

  int getStyle();

  // Operations.

  void move(float x, float y);

  void stop();

  void show();

  void hide();

  void reset();

  void finish();
}
