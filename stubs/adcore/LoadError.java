// Stands in for the Mobile Ads SDK's ad error.
package adcore;

public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
