package com.onegravity.colorpicker;

/**
 * Stand-in for the onegravity colorpicker library's listener, which no registry serves: it hears
 * the colour that the user picks, then the dialog's closing.
 */
public interface ColorPickerListener {
    void onColorChanged(int color);

    void onDialogClosing();
}
