// Stand-in for the ad service's banner: loadAd shows a plain placeholder of one colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only paints a fixed colour; the library requests a banner ad.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(255, 224, 130));
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
