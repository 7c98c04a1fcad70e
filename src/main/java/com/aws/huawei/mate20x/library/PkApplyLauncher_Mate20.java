package com.aws.huawei.mate20x.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The launchers that this theme can be applied to, and the requests that apply it or open a
 * launcher's store page.
 */
public class PkApplyLauncher_Mate20 {

	public static Launcher__Mate20 getApexLauncher() {
		return new Launcher__Mate20("com.anddoes.launcher", "com.anddoes.launcher.SET_THEME",
				"com.anddoes.launcher.THEME_PACKAGE_NAME");
	}

	public static Launcher__Mate20 getNovaLauncher() {
		return new Launcher__Mate20("com.teslacoilsw.launcher", "com.teslacoilsw.launcher.APPLY_ICON_THEME",
				"com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE",
				"com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
	}

	public static Launcher__Mate20 getAdwLauncher() {
		return new Launcher__Mate20("org.adw.launcher", "org.adw.launcher.SET_THEME", "org.adw.launcher.theme.NAME");
	}

	public static Launcher__Mate20 getSmartLauncher() {
		return new Launcher__Mate20("ginlemon.flowerfree", "ginlemon.smartlauncher.setGSLTHEME", "package");
	}

	public static Launcher__Mate20 getAviateLauncher() {
		return new Launcher__Mate20("com.tul.aviate", "com.tul.aviate.SET_THEME", "THEME_PACKAGE");
	}

	public static Launcher__Mate20 getNextLauncherLite() {
		return new Launcher__Mate20("com.gtp.nextlauncher.trial", "com.gau.go.launcherex.MyThemes.mythemeaction",
				"pkgname");
	}

	/**
	 * Gives false when the launcher is not installed. Else it starts the launcher's request to
	 * apply the theme of themePackage, and gives true.
	 */
	public static boolean applyLauncher(Launcher__Mate20 launcher, Context context, String themePackage) {
		try {
			context.getPackageManager().getPackageInfo(launcher.packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		Intent intent = new Intent(launcher.applyAction);
		intent.putExtra(launcher.themeExtra, themePackage);
		for (int i = 0; i < launcher.fixedExtras.length; i += 2) {
			intent.putExtra(launcher.fixedExtras[i], launcher.fixedExtras[i + 1]);
		}
		context.startActivity(intent);
		return true;
	}

	public static void launchPlayStore(Launcher__Mate20 launcher, Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + launcher.packageName)));
	}
}
