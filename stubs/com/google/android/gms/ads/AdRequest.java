// Stand-in for Google Mobile Ads (not served here): a request; every load answers "no fill" on
// the main looper, unless a test sets testFill.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** Only a test sets this: loads made while it is true fill instead of answering "no fill". */
    public static boolean testFill = false;

    private AdRequest() {
    }

    public static class Builder {
        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        /**
         * Extras and timeout are ignored here, unlike the SDK.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
