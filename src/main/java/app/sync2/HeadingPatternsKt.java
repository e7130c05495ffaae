/*
 * Patterns for lines opening with two or more '#'; the closed pattern also requires them at the
 * end.
 */
package app.sync2;

import app.charset.Pattern;

public abstract class HeadingPatternsKt {

    public static final Pattern closedHeadingRegex = new Pattern("^\\s*#{2,}.+#{2,}\\s*$");
    public static final Pattern openHeadingRegex = new Pattern("^\\s*#{2,}\\s*.+");
}
