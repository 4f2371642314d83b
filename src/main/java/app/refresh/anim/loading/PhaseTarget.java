package app.refresh.anim.loading;

/**
 * ObjectAnimator calls these by the property names phase and phaseReverse.
 */
public interface PhaseTarget {
  /**
   * Set phase.
   *
   * @param phase Phase.
   */
  void setPhase(float phase);

  /**
   * Set reverse phase.
   *
   * @param phaseReverse Reverse phase.
   */
  void setPhaseReverse(float phaseReverse);
}
