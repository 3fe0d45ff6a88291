// Stand-in for androidx.appcompat.app.AppCompatDelegate's default night mode, which CompatActivity applies.
package androidx.appcompat.app;

public final class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    /** The mode set last; any other value than MODE_NIGHT_NO or MODE_NIGHT_YES keeps the system's. */
    public static int defaultNightMode = -100;

    public static void setDefaultNightMode(int mode) {
        // Only stores the mode, unlike AppCompat, which also applies it to running activities.
        defaultNightMode = mode;
    }
}
