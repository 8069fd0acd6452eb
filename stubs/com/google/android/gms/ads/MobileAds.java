package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's MobileAds, which no registry here serves: there is nothing to set up.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
