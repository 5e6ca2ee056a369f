/*
 * Empty type accepted by SearchToPostPreviewAction's constructor, which does not store it.
 */
package app.torlaTro.searchIg;

public class SearchDirectionsHolder {
}
