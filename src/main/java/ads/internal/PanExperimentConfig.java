/*
 * Declares one string config entry under the key gads:pan:experiment_id.
 */
package ads.internal;

public final class PanExperimentConfig {
    public static final ConfigEntry EXPERIMENT_ID = ConfigEntry.forString("gads:pan:experiment_id", "");
}
