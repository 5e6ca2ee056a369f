/*
 * Empty class whose type is the extra constructor parameter of ActionHomeToMediaPlayerArgs.
 */
package app.home.ui;

public class NavArgsMarker {
}
