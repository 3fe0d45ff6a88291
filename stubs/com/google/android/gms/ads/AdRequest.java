// Stands in for the Mobile Ads SDK's ad request and its builder.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public final int kind;

        public Builder(int kind) {
            this.kind = kind;
        }
    }

    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }
}
