// Stands in for the Mobile Ads SDK's ad load error.
package com.google.android.gms.ads;

public class LoadAdError extends adcore.LoadError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
