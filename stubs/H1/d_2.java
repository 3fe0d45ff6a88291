// Stands in for the Mobile Ads SDK's ad request.
package H1;

public class d_2 {
    public final C0.c builder;

    public d_2(C0.c builder) {
        this.builder = builder;
    }
}
