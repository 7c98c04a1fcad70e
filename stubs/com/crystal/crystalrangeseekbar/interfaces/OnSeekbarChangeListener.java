package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stand-in for the crystalrangeseekbar library's listener, which no registry serves: it hears the
 * slider's value while the thumb moves.
 */
public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}
