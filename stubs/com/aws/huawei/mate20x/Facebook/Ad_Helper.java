package com.aws.huawei.mate20x.Facebook;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's helper, which is not rebuilt here: it loads no ad and leaves the
 * given containers empty, so that the screens that call it open as they would.
 */
public class Ad_Helper {

    public static void LoadMediationBannerAd(Context context, ViewGroup bannerContainer) {
    }

    public static void loadNativeAd(Context context, ViewGroup nativeContainer) {
    }
}
