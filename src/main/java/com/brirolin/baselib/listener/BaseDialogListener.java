package com.brirolin.baselib.listener;

/**
 * Window settings of a BaseDialog. BaseDialog gives defaults; a dialog overrides what it needs.
 */
public interface BaseDialogListener {

    int getWidth();

    int getHeight();

    int getGravity();

    float getDimAmount();

    int getWindowAnimations();
}
