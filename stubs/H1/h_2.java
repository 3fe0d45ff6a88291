// Stands in for the Mobile Ads SDK's ad load error.
package H1;

public class h_2 extends adcore.LoadError {
    public h_2(int code, String message) {
        super(code, message);
    }
}
