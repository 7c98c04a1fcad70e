/*
 * Tests the drawing screen with native graphics, so bitmaps hold real pixels. Strokes go in as
 * touch events on the TouchDrawView, and pixels come back through its getDrawingCache, which
 * paints the background and strokes into a new bitmap on each call. The colour pickers are driven
 * by typing hex into the dialog's text field and pressing OK.
 */
package com.aws.huawei.mate20x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.raodevs.touchdraw.TouchDrawView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    private DrawingActivity_Mate20 screen;
    private TouchDrawView canvas;
    /**
     * Where saves are expected; the error test puts a plain file at this path so no folder can be
     * made there.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Mate20");

    @Before
    public void open() {
        screen = FromStart.open(R.id.btnDrawing, DrawingActivity_Mate20.class);
        canvas = screen.findViewById(R.id.canvas);
    }

    /** A finger drawn across the canvas at height y. */
    private void stroke(float y) {
        // DOWN starts a path at x 20 and MOVE draws to x 200 at the same height, so with the
        // default width of 10 the line covers y 95 to 105 at x 100.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, y, 0));
    }

    private int pixel(int x, int y) {
        return canvas.getDrawingCache().getPixel(x, y);
    }

    private void pick(int button, String hex) {
        screen.findViewById(button).performClick();
        // The picker dialog's view is its hex EditText, read as AARRGGBB.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(picker).getView()).setText(hex);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fingerStrokeShowsOnTheCanvas() {
        // A fresh canvas is white; the default pen is black.
        assertEquals(Color.WHITE, pixel(100, 100));
        stroke(100);
        assertEquals(Color.BLACK, pixel(100, 100));
    }

    @Test
    public void pickersSetThePenAndTheBackgroundColours() {
        pick(R.id.btncolorpicker, "FFFF0000");
        // The pen colour is expected in a toast as a decimal int: 0xFFFF0000 read as a signed int
        // is -65536.
        assertEquals("-65536", ShadowToast.getTextOfLatestToast());
        stroke(100);
        assertEquals(Color.RED, pixel(100, 100));

        pick(R.id.btnParentBackground, "FF00FF00");
        // Pixel (100, 300) lies away from the stroke and turns green, while the red stroke stays,
        // as strokes are drawn over the background on each draw.
        assertEquals(Color.GREEN, pixel(100, 300));
        assertEquals(Color.RED, pixel(100, 100));
    }

    @Test
    public void widthSliderSetsTheStrokeWidthAsItMoves() {
        screen.findViewById(R.id.btnSetRadius).performClick();
        Dialog slider = ShadowDialog.getLatestDialog();
        ((CrystalSeekbar) slider.findViewById(R.id.rangeSeekbar1)).setProgress(40);
        // The label must follow setProgress at once, with no release of the thumb.
        assertEquals("( 40 )", ((TextView) slider.findViewById(R.id.number)).getText().toString());
        stroke(100);
        // y 115 lies 15 from the stroke's centre: outside a 10-wide line, which reaches 95 to 105,
        // but inside a 40-wide one, which reaches 80 to 120.
        assertEquals(Color.BLACK, pixel(100, 115));
    }

    @Test
    public void saveWritesThePngAndYesShowsIt() throws Exception {
        stroke(100);
        screen.findViewById(R.id.btnSavePhoto).performClick();
        File[] saved = folder.listFiles();
        // Exactly one file must be written, and decoding it must show the stroke's black at (100,
        // 100).
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        BitmapFactory.Options png = new BitmapFactory.Options();
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(Color.BLACK, BitmapFactory.decodeStream(in, null, png).getPixel(100, 100));
        }
        assertEquals("image/png", png.outMimeType);

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved Successfully", shadowOf(done).getTitle().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.imageview);
        // Yes on the success alert opens a dialog whose image is as wide as the canvas.
        assertEquals(canvas.getWidth(), image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void saveShowsErrorWhenTheFileCannotBeWritten() throws Exception {
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        // A plain file at the folder's path makes the save fail, which must show the toast
        // "error".
        screen.findViewById(R.id.btnSavePhoto).performClick();
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryButtonAsksToViewImages() {
        screen.findViewById(R.id.btnOpenGallery).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
    }
}
