/*
 * Holds two fixed integer constants under theme-attribute names.
 */
package app.theme;

public abstract class ThemeAttrs
{
    public static final int firstThemeAttr = 2130772031;
    public static final int secondThemeAttr = 2130772033;
}
