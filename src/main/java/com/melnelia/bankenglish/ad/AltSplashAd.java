package com.melnelia.bankenglish.ad;

/**
 * The other arm of SplashActivity's splash A/B split (config 1029/1036): the same splash, shown
 * in the upper half of the screen.
 */
public class AltSplashAd extends SplashAd {
    public AltSplashAd() {
        // Set here so showSplash asks for half the screen height.
        halfHeight = true;
    }
}
