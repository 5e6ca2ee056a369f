/*
 * Empty marker type that MediaMenuDialogAction's constructor takes as a second parameter but never
 * reads.
 */
package app.ui.highlights.observers;

public class ConstructorMarker {
}
