package app.ui.main.tablayout.actions;

/**
 * Marker type taken by the navigation action constructors.
 */
public class EmptyNavArgs {
}
