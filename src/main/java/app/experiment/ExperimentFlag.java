package app.experiment;

/**
 * Plain mutable holder for a single on/off value.
 */
public class ExperimentFlag {
    public boolean enabled;

    public ExperimentFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
