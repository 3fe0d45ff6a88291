// Stands in for the Mobile Ads SDK's loader logger.
package loader;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
