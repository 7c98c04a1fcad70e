/*
 * Tests applyLauncher on a bare activity. Each of the six launchers, once installed in the shadow
 * package manager, must get a request with its own action and its theme in its own extra, and a
 * launcher that is not installed must give false and get no request.
 */
package com.aws.huawei.mate20x.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PkApplyLauncher_Mate20Test {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void installedLauncherGetsItsOwnApplyRequest() {
        // Each row holds the launcher, its package, the apply action and the extra that must carry
        // the theme package.
        Object[][] launchers = {
                {PkApplyLauncher_Mate20.getApexLauncher(), "com.anddoes.launcher", "com.anddoes.launcher.SET_THEME", "com.anddoes.launcher.THEME_PACKAGE_NAME"},
                {PkApplyLauncher_Mate20.getNovaLauncher(), "com.teslacoilsw.launcher", "com.teslacoilsw.launcher.APPLY_ICON_THEME", "com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"},
                {PkApplyLauncher_Mate20.getAdwLauncher(), "org.adw.launcher", "org.adw.launcher.SET_THEME", "org.adw.launcher.theme.NAME"},
                {PkApplyLauncher_Mate20.getSmartLauncher(), "ginlemon.flowerfree", "ginlemon.smartlauncher.setGSLTHEME", "package"},
                {PkApplyLauncher_Mate20.getAviateLauncher(), "com.tul.aviate", "com.tul.aviate.SET_THEME", "THEME_PACKAGE"},
                {PkApplyLauncher_Mate20.getNextLauncherLite(), "com.gtp.nextlauncher.trial", "com.gau.go.launcherex.MyThemes.mythemeaction", "pkgname"},
        };
        for (Object[] launcher : launchers) {
            PackageInfo info = new PackageInfo();
            info.packageName = (String) launcher[1];
            // Packages stay installed across rows; each row's lookup uses only its own package, so
            // earlier installs do not change its result.
            shadowOf(activity.getPackageManager()).installPackage(info);
            assertTrue(PkApplyLauncher_Mate20.applyLauncher((Launcher__Mate20) launcher[0], activity, "some.theme"));
            // getNextStartedActivity takes the request off the shadow's queue, so each row reads
            // only its own.
            Intent request = shadowOf(activity).getNextStartedActivity();
            assertEquals(launcher[2], request.getAction());
            assertEquals("some.theme", request.getStringExtra((String) launcher[3]));
            if (launcher[1].equals("com.teslacoilsw.launcher")) {
                // Nova alone has a fixed extra, the pair ICON_THEME_TYPE and GO.
                assertEquals("GO", request.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));
            }
        }
    }

    @Test
    public void missingLauncherGivesFalseAndIsSentNothing() {
        assertFalse(PkApplyLauncher_Mate20.applyLauncher(PkApplyLauncher_Mate20.getApexLauncher(), activity, "some.theme"));
        // applyLauncher returns before building the intent, so nothing is started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
