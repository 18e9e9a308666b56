// Stand-in for the ad service's request: the ad service itself is not part of these apps.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
