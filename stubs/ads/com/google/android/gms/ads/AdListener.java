// Stand-in for the ads library's listener (the real one is not served here): the stand-in ads
// never load, so onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
