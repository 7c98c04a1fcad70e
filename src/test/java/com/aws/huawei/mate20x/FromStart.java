package com.aws.huawei.mate20x;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Opens a screen the way a user does: the main screen first, then the button that leads there. */
class FromStart {

    static <T extends Activity> T open(int button, Class<T> screen) {
        MainAcitivty_Mate20 main = Robolectric.buildActivity(MainAcitivty_Mate20.class).setup().get();
        main.findViewById(button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
