/*
 * Checks the main screen: three preview pages, the first showing preview_1, and that each button
 * starts its screen, with FromStart asserting the class that was started.
 */
package com.aws.huawei.mate20x;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void pagesThePreviewsAndItsButtonsOpenTheOtherScreens() {
        MainAcitivty_Mate20 main = Robolectric.buildActivity(MainAcitivty_Mate20.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // getChildAt(0) reaches the first page, which the pager has laid out during setup.
        ImageView shown = pager.getChildAt(0).findViewById(R.id.image_preview);
        assertEquals(R.drawable.preview_1, shadowOf(shown.getDrawable()).getCreatedFromResId());

        // Each call builds a fresh main screen, so the two button checks share no state.
        FromStart.open(R.id.btnApplyTheme, ApplyTheme_Mate20.class);
        FromStart.open(R.id.btnDrawing, DrawingActivity_Mate20.class);
    }
}
