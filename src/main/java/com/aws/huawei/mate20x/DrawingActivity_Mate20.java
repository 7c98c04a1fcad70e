/*
 * Hosts a finger-drawing canvas with floating buttons for stroke colour, background colour, stroke
 * width, saving and browsing images. Both colour buttons open a ColorPickerDialog whose listener
 * records each change in SelectedColor and applies it to the TouchDrawView only when the dialog
 * closes. Saving writes the canvas drawing cache to a file in a folder under the public Pictures
 * directory, then offers to show it full screen through openDialogImage. The width button calls
 * openSliderDialog, which passes every seekbar value to the canvas.
 */
package com.aws.huawei.mate20x;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.github.clans.fab.FloatingActionButton;
import com.onegravity.colorpicker.ColorPickerDialog;
import com.onegravity.colorpicker.ColorPickerListener;
import com.onegravity.colorpicker.SetColorPickerListenerEvent;
import com.raodevs.touchdraw.TouchDrawView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Random;

public class DrawingActivity_Mate20 extends AppCompatActivity {
    TouchDrawView touchDrawView;
    FloatingActionButton btnParentBackground, btnSavePhoto, btnOpenGallery, btnSetRadius;
    private SetColorPickerListenerEvent listenerEvent;
    FloatingActionButton btnColorPicker;
    /**
     * 0 means no colour picked yet. Because fully transparent is also 0, it can never be applied.
     * Both pickers share this field; each resets it when it opens.
     */
    private int SelectedColor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing);


        touchDrawView = findViewById(R.id.canvas);
        btnParentBackground = findViewById(R.id.btnParentBackground);
        btnSavePhoto = findViewById(R.id.btnSavePhoto);
        // The canvas starts white; only the background picker changes it.
        touchDrawView.setBGColor(Color.WHITE);
        btnColorPicker = findViewById(R.id.btncolorpicker);
        btnOpenGallery = findViewById(R.id.btnOpenGallery);
        btnSetRadius = findViewById(R.id.btnSetRadius);

        btnColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset so that a value left over from the other picker is not applied when this
                // one closes without a change.
                SelectedColor = 0;
                final ColorPickerDialog dialog = new ColorPickerDialog(DrawingActivity_Mate20.this,
                        Color.BLACK, true).show();

                SetColorPickerListenerEvent.setListener(dialog, new ColorPickerListener() {
                    @Override
                    public void onDialogClosing() {
                        // Closing the picker applies the colour chosen in it, or does nothing if
                        // none was chosen.
                        if (SelectedColor != 0) {
                            touchDrawView.setPaintColor(SelectedColor);
                        }
                    }

                    @Override
                    public void onColorChanged(int colorNew) {
                        SelectedColor = colorNew;
                        // The toast shows the raw ARGB int, which is signed: opaque red 0xFFFF0000
                        // shows as -65536.
                        Toast.makeText(DrawingActivity_Mate20.this, "" + colorNew, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        btnParentBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SelectedColor = 0;
                final ColorPickerDialog dialog = new ColorPickerDialog(DrawingActivity_Mate20.this,
                        Color.BLACK, true).show();

                SetColorPickerListenerEvent.setListener(dialog, new ColorPickerListener() {
                    @Override
                    public void onDialogClosing() {
                        if (SelectedColor != 0) {
                            // Same closing rule as the stroke picker, but the chosen colour
                            // becomes the canvas background.
                            touchDrawView.setBGColor(SelectedColor);
                        }
                    }

                    @Override
                    public void onColorChanged(int colorNew) {
                        SelectedColor = colorNew;
                        Toast.makeText(DrawingActivity_Mate20.this, "" + colorNew, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        btnSavePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is the Date.toString text, one random digit from 0 to 9 and ".jpeg".
                // Two saves within the same second share the timestamp, so they get the same name
                // one time in ten, and the delete below then replaces the earlier file.
                String id = Calendar.getInstance().getTime().toString();
                String fname = id + new Random().nextInt(10) + ".jpeg";

                Bitmap mbitmap = touchDrawView.getDrawingCache();

                File imageFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Mate20");

                // If the folder cannot be made, opening the FileOutputStream below throws and the
                // catch shows the "error" toast.
                if (!imageFolder.exists()) {
                    imageFolder.mkdirs();
                }
                // Same folder as imageFolder, with the generated name appended.
                File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Mate20/" + fname);

                try {

                    if (imageFile.exists()) {
                        imageFile.delete();
                    }

                    // try-with-resources closes the stream even when compress throws. PNG is
                    // lossless, so compress ignores the quality value 60.
                    try (FileOutputStream foutput = new FileOutputStream(imageFile)) {
                        mbitmap.compress(Bitmap.CompressFormat.PNG, 60, foutput);

                        foutput.flush();
                    }
                    // Built from the plain file path and captured by the YES listener, so the
                    // preview shows the file just written.
                    Uri mImageUri = Uri.parse(imageFile.getAbsolutePath());
                    AlertDialog.Builder builder = new AlertDialog.Builder(DrawingActivity_Mate20.this);
                    builder.setTitle("Saved Successfully");
                    builder.setMessage("Do you want to open saved image file?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            openDialogImage(mImageUri);

                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                } catch (Exception e) {
                    // Every failure ends up here, including a NullPointerException if
                    // getDrawingCache returned null. The trace is printed, a toast says "error"
                    // and no dialog opens.
                    e.printStackTrace();
                    Toast.makeText(DrawingActivity_Mate20.this, "error", Toast.LENGTH_SHORT).show();

                }
            }
        });
        btnOpenGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFolder();
            }
        });

        btnSetRadius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSliderDialog();
            }
        });

    }

    private void openDialogImage(Uri uri) {

        // A full-screen, cancelable dialog, so the back key closes it; the ImageView loads the
        // image from the given Uri.
        final Dialog imageDialog = new Dialog(DrawingActivity_Mate20.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setContentView(R.layout.image_layout);
        imageDialog.setCancelable(true);

        ImageView imgview = imageDialog.findViewById(R.id.imageview);
        imgview.setImageURI(uri);


        imageDialog.show();


    }

    public void openFolder() {

        // A view intent with only a MIME type and no data. startActivity throws
        // ActivityNotFoundException if no app matches, and this method does not catch it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void openSliderDialog() {
        // Each call builds a new dialog, and every seekbar move updates both the label and the
        // stroke width.
        final Dialog dialog = new Dialog(DrawingActivity_Mate20.this, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_box);
        dialog.setCancelable(true);
        CrystalSeekbar rangeSeekbar = dialog.findViewById(R.id.rangeSeekbar1);

        TextView tv = dialog.findViewById(R.id.number);

        rangeSeekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                // The Number is converted to text and parsed, so an integer 12 gives 12.0f and the
                // label reads "( 12 )".
                touchDrawView.setStrokeWidth(Float.parseFloat(value + ""));
                tv.setText("( " + value + " )");
            }
        });


        dialog.show();
    }

}
