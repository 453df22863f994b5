package com.nlbn.ads.util;

/**
 * Called when a full-screen native ad dialog closes.
 */
public interface OnDismissListener {
    /**
     * Runs each time the dialog is dismissed, whatever closed it.
     */
    void onDismiss();
}
