package app.ui.storiestray;

// Marker type passed as the last constructor argument of StoriesTrayFragmentArgs.
public class StoriesTrayPlaceholder {
}
