package com.aws.huawei.mate20x.library;

/**
 * A launcher that takes themes: its package, the action that asks it to apply one, the extra that
 * carries the theme's package, and any fixed extras it wants beside it, as name and value pairs.
 */
public class Launcher__Mate20 {

	final String packageName;
	final String applyAction;
	final String themeExtra;
	final String[] fixedExtras;

	Launcher__Mate20(String packageName, String applyAction, String themeExtra, String... fixedExtras) {
		this.packageName = packageName;
		this.applyAction = applyAction;
		this.themeExtra = themeExtra;
		this.fixedExtras = fixedExtras;
	}
}
