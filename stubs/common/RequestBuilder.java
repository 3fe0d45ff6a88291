// Stands in for the Mobile Ads SDK's ad request builder.
package common;

public class RequestBuilder extends C0.c {
    public RequestBuilder(int kind) {
        super(kind);
    }
}
