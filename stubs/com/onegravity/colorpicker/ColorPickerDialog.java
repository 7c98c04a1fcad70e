package com.onegravity.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

/**
 * Stand-in for the onegravity colorpicker library's dialog, which no registry serves: the user
 * types a colour as hex, AARRGGBB or RRGGBB. OK hands the colour to the listener; any closing,
 * OK's too, tells it the dialog is closing. A value that is no colour is not handed on.
 */
public class ColorPickerDialog {

    ColorPickerListener listener;
    private final AlertDialog dialog;

    public ColorPickerDialog(Context context, int initialColor, final boolean useOpacityBar) {
        final EditText hex = new EditText(context);
        hex.setText(String.format("%08X", initialColor));
        dialog = new AlertDialog.Builder(context)
                .setTitle("Colour (AARRGGBB)")
                .setView(hex)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        try {
                            int color = Color.parseColor("#" + hex.getText().toString().trim());
                            // Without the opacity bar there is no alpha to pick: the colour is opaque.
                            listener.onColorChanged(useOpacityBar ? color : color | 0xFF000000);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDialogClosing();
            }
        });
    }

    public ColorPickerDialog show() {
        dialog.show();
        return this;
    }
}
