// Stands in for Material's text appearance styleable: letter spacing, then the line heights tried in turn.
package res;

public final class Styleables {
    // Index 2 held the library's own lineHeight attribute, which the app's resources do not define;
    // the framework's stands there again. Styleable arrays must stay in ascending order.
    public static final int[] textAppearance = {
        android.R.attr.letterSpacing, android.R.attr.lineHeight, android.R.attr.lineHeight
    };
}
