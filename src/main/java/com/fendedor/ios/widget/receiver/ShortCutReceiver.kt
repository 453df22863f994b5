/*
 * Handles three broadcast actions in one receiver. A shortcut confirmation only logs. The
 * flashlight action toggles the torch through AppUtils. A shortcut-added callback is relayed
 * inside the app as a local BACK_PRESS_EVENT broadcast. The torch state lives in a companion field
 * that every receiver instance shares.
 */
package com.fendedor.ios.widget.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.fendedor.ios.widget.utils.AppUtils

class ShortCutReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_CONFIRMATION_RESULT = "EXTRA_CONFIRMATION_RESULT"
        const val ACTION_SHORTCUT_CONFIRMATION = "ACTION_SHORTCUT_CONFIRMATION"
        val FLASHLIGHT_ACTION = "com.fendedor.ios.widget.widget.FLASHLIGHT_ACTION"
        /**
         * Held only in memory, so it starts as false again after the process restarts. It records
         * what this receiver last did and is never read back from the camera.
         */
        var flashlightOn = false

    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_SHORTCUT_CONFIRMATION) {
            Log.e("TAG", "onReceive: abc")
        }
        if (intent.action == FLASHLIGHT_ACTION) {
            if (flashlightOn) {
                AppUtils.turnOffFlashlight(context)
                flashlightOn = false
            } else {
                AppUtils.turnOnFlashlight(context)
                flashlightOn = true
            }
        }
        if (intent.action == "ACTION_SHORTCUT_ADDED_CALLBACK") {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("BACK_PRESS_EVENT"))
        }
    }
}
