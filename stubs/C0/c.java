// Stands in for the Mobile Ads SDK's ad request builder.
package C0;

public class c {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }
}
