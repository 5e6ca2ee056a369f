// Stand-in for com.github.kostasdrakonakis:android-action-tooltip (TooltipPosition), not served by Maven.
package com.github.kostasdrakonakis.enums;

public enum TooltipPosition { TOP, BOTTOM }
