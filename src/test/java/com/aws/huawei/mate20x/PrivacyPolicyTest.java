/*
 * Tests the privacy policy two ways: the apply-theme screen's menu item shows it in a dialog that
 * Got it closes, and the helper that reads an asset gives it as one string.
 */
package com.aws.huawei.mate20x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void privacyMenuShowsThePolicyUntilGotIt() {
        ApplyTheme_Mate20 screen = FromStart.open(R.id.btnApplyTheme, ApplyTheme_Mate20.class);
        assertNotNull(screen.getActionBar());
        Menu menu = new RoboMenu(screen);
        // RoboMenu is Robolectric's menu object; calling the callbacks directly checks for an item
        // titled Privacy and that selecting it is handled.
        assertTrue(screen.onCreateOptionsMenu(menu));
        MenuItem privacy = menu.findItem(R.id.Privacy);
        assertEquals("Privacy", privacy.getTitle().toString());
        assertTrue(screen.onOptionsItemSelected(privacy));

        Dialog policy = ShadowDialog.getLatestDialog();
        String text = ((TextView) policy.findViewById(R.id.textView)).getText().toString();
        assertTrue(text.startsWith("Privacy Policy"));
        assertTrue(text.contains("Pictures/Mate20"));
        // The asset is HTML, so the text shown must be rendered with no tags left.
        assertFalse(text.contains("<"));
        policy.findViewById(R.id.gotIt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(policy.isShowing());
    }

    @Test
    public void readFromAssetsJoinsTheLinesAndThrowsForAMissingAsset() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Lines are joined with no line breaks, so the HTML reads as one string; a missing asset
        // must throw IOException rather than give an empty result.
        String html = ApplyTheme_Mate20.readFromAssets(context, "html.txt");
        assertTrue(html.startsWith("<h3>Privacy Policy</h3><p>"));
        assertFalse(html.contains("\n") || html.contains("\r"));
        assertThrows(IOException.class, () -> ApplyTheme_Mate20.readFromAssets(context, "missing.txt"));
    }
}
