// Stands in for the Mobile Ads SDK's ad-data processing error.
package com.google.android.gms.internal.ads;

public class Y4 extends Exception {
    public Y4(String message) {
        super(message);
    }
}
