// Stands in for the Mobile Ads SDK's ad-data processing error.
package com.google.android.gms.internal.ads;

public class AdDataException extends Exception {
    public AdDataException(String message) {
        super(message);
    }
}
