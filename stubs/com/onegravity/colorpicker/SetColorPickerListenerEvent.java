package com.onegravity.colorpicker;

/**
 * Stand-in for the onegravity colorpicker library's event, which no registry serves: it hands a
 * listener to a dialog that is already showing.
 */
public class SetColorPickerListenerEvent {

    public static void setListener(ColorPickerDialog dialog, ColorPickerListener listener) {
        dialog.listener = listener;
    }
}
