package app.torlaTro.singleUserPreview;

/**
 * Marker type taken by the action's constructor.
 */
public class EmptyArgs {
}
