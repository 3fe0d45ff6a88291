// Stands in for the Mobile Ads SDK's flag holder: AD_QUERY_PATH is the ad query path.
package com.google.android.gms.internal.ads;

public class Flag {
    public static final Flag AD_QUERY_PATH = new Flag("ads/query");
    public final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
