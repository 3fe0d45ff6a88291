// Stands in for the Mobile Ads SDK's ad request builder.
package config;

public class AdOptions extends C0.c {
    public AdOptions(int kind) {
        super(kind);
    }
}
