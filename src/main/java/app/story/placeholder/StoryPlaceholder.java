/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.story.placeholder;

public class StoryPlaceholder {}
