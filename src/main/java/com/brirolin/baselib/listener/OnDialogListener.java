package com.brirolin.baselib.listener;

/**
 * Generic two-way callback: dialogs, uploads and editing helpers report a result through
 * onDetermine (with whatever value they produce) and a cancel or failure through onCancel.
 */
public interface OnDialogListener {

    void onDetermine(Object o);

    void onCancel();
}
