/*
 * Declares an accessor for an enabled flag and three float level accessors: softening, whitening
 * and ruddy.
 */
package app.vote.model;

public class EffectParams {
    public boolean isEnabled() {
        throw null;
    }

    public float getSofteningLevel() {
        throw null;
    }

    public float getWhiteningLevel() {
        throw null;
    }

    public float getRuddyLevel() {
        throw null;
    }
}
