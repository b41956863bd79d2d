package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request (the ads SDK is not served here). It carries
 * nothing: the stand-in ads never contact an ad server, so test devices make no difference.
 */
public class AdRequest {
    /** Error code for a load with an empty or missing ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    /** Builds a request. */
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
