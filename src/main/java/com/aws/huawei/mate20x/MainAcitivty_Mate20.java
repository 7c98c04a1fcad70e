/*
 * Builds the first screen: a pager over three preview drawables, then two buttons that each start
 * one other activity. Nothing here calls finish, so this activity stays open beneath the screens
 * it starts.
 */
package com.aws.huawei.mate20x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aws.huawei.mate20x.adapter.AllPreviewAdapter__Mate20;

/**
 * The app's start. It pages through the theme's previews, and its two buttons open the
 * apply-theme and drawing screens.
 */
public class MainAcitivty_Mate20 extends Activity {

    /**
     * Handed to the pager's adapter; MainScreenTest expects three pages, the first showing
     * preview_1.
     */
    private int[] previews = new int[] {R.drawable.preview_1, R.drawable.preview_2, R.drawable.preview_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views and fail on the first listener.
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new AllPreviewAdapter__Mate20(this, previews));

        findViewById(R.id.btnApplyTheme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainAcitivty_Mate20.this, ApplyTheme_Mate20.class));
            }
        });

        findViewById(R.id.btnDrawing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainAcitivty_Mate20.this, DrawingActivity_Mate20.class));
            }
        });
    }
}
