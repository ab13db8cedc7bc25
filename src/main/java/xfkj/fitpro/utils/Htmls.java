/*
 * HTML snippets for formatted text; color takes a color, then the text, through String.format.
 */
package xfkj.fitpro.utils;

public interface Htmls {

    String space = "&nbsp;";
    String br = "<br>";
    String color = "<font color='%s'>%s</font>";
}
