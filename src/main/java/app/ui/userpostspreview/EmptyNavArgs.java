package app.ui.userpostspreview;

// Placeholder parameter type for the directions constructors
public class EmptyNavArgs {
}
