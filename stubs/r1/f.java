// Stands in for Glide's Preconditions (shrunk): a null check.
package r1;

public final class f {
    public static <T> T c(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
