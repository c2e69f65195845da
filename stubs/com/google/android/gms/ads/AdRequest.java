// Stand-in for Google Mobile Ads' AdRequest (play-services-ads), which is not served here.
// It carries nothing: no request ever leaves the machine.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * The deviceId is dropped; the real builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
