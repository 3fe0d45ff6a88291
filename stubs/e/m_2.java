// Stand-in for androidx.appcompat.app.AppCompatDelegate's default night mode (1 = night off, 2 = night on), which CompatActivity applies.
package e;

public final class m_2 {
    /** The mode set last; any other value than 1 or 2 keeps the system's. */
    public static int nightMode = -100;

    public static void j(int mode) {
        nightMode = mode;
    }
}
