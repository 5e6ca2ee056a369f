/*
 * Defines three shared named constants, ENABLED, DISABLED and DESTROYED, whose string form is the
 * label passed at construction; the public constructor also accepts other labels.
 */
package ads.internal;

public final class ExperimentState {
    public static final ExperimentState ENABLED = new ExperimentState("ENABLED");
    public static final ExperimentState DISABLED = new ExperimentState("DISABLED");
    public static final ExperimentState DESTROYED = new ExperimentState("DESTROYED");

    public final String label;

    public ExperimentState(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
