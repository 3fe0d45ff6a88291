// Stands in for the Mobile Ads SDK's flag holder: d is the ad query path.
package com.google.android.gms.internal.ads;

public class d8 {
    public static final d8 d = new d8("ads/query");
    public final Object value;

    public d8(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
