// Stands in for the Mobile Ads SDK's banner view: a loaded banner shows a plain "Ad" label.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // The request is ignored and no ad size or unit id is needed, where the SDK's AdView
        // requires both before loadAd.
        MobileAds.whenReady(() -> {
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            addView(banner);
        });
    }
}
