/*
 * Tests the apply-theme screen under Robolectric, opened through FromStart from the main screen's
 * button, with a fresh screen and grid for each test. The helpers install a package in the shadow
 * package manager, tap a grid cell, or press Yes on the latest alert and idle the main looper, so
 * the click has taken effect before the assertions run.
 */
package com.aws.huawei.mate20x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {

    private ApplyTheme_Mate20 screen;
    private GridView grid;

    @Before
    public void open() {
        screen = FromStart.open(R.id.btnApplyTheme, ApplyTheme_Mate20.class);
        grid = screen.findViewById(R.id.gridView1);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Once registered, a lookup by package name, as applyLauncher in PkApplyLauncher_Mate20
        // does, finds the launcher installed.
        shadowOf(screen.getPackageManager()).installPackage(info);
    }

    private void tap(int position) {
        // The position doubles as the row id; the grid holds four child cells, so positions 4 and
        // 5 have none and are clicked further down with a null view.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private void answerYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the button's queued handling and the dismissal before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithItsAlertAndTheLauncherGrid() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert !", shadowOf(alert).getTitle().toString());
        // An alert shows as soon as the screen opens; No must dismiss it, then each of the four
        // cells is checked for its label and image resource.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());

        String[] labels = {"Apex Launcher", "Nova Launcher", "Adw Launcher", "Smart Launcher"};
        int[] images = {R.drawable.apex_mate20, R.drawable.nova, R.drawable.adw_mate20, R.drawable.smart_mate20};
        assertEquals(labels.length, grid.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(labels[i], ((TextView) cell.findViewById(R.id.grid_item_label)).getText().toString());
            ImageView image = cell.findViewById(R.id.grid_item_image);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOnMissingLauncherOffersItsStorePage() {
        // With nothing installed, tapping Apex at position 0 offers its store page, and Yes must
        // start a view request for its market URI.
        tap(0);
        assertEquals("Launcher not installed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        answerYes();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.anddoes.launcher"), store.getData());
    }

    @Test
    public void tapOnInstalledLauncherSendsItThisTheme() {
        install("com.teslacoilsw.launcher");
        // Kept to show that tapping an installed launcher raises no new alert.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(1);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", request.getAction());
        // The theme package sent is the app's own package name.
        assertEquals(screen.getPackageName(), request.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void positionsFourAndFiveReachAviateAndNext() {
        // Aviate is not installed, so Yes leads to its store page; Next is installed first, so its
        // tap sends the apply request at once.
        grid.performItemClick(null, 4, 4);
        answerYes();
        assertEquals(Uri.parse("market://details?id=com.tul.aviate"), shadowOf(screen).getNextStartedActivity().getData());

        install("com.gtp.nextlauncher.trial");
        grid.performItemClick(null, 5, 5);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", request.getAction());
        assertEquals(screen.getPackageName(), request.getStringExtra("pkgname"));
    }

    @Test
    public void backImageAndBackKeyOpenTheMainScreen() {
        screen.findViewById(R.id.btnback).performClick();
        assertEquals(MainAcitivty_Mate20.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A second screen is needed because the first is already finishing; the Back key, down
        // then up, must also start the main screen and finish.
        ApplyTheme_Mate20 again = FromStart.open(R.id.btnApplyTheme, ApplyTheme_Mate20.class);
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainAcitivty_Mate20.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
