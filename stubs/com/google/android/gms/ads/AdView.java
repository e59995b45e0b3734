// Stand-in for the Google Mobile Ads SDK's banner view, which no reachable registry serves.
// It is a plain View that the layouts inflate; it loads no ads and uses no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This loads nothing, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
