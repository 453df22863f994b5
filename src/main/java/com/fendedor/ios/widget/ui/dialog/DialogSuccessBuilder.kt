/*
 * Builds a titleless dialog that taps outside it cannot close, showing a message and one positive
 * button. Each setter writes straight into the inflated binding and returns the builder for
 * chaining. build hands back the dialog without showing it. The positive button runs the stored
 * callback and then dismisses, which also fires any listener given to setOnDismissListener.
 */
package com.fendedor.ios.widget.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.StringRes
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.DialogSuccessBinding

class DialogSuccessBuilder(val context: Context) {
    private val dialog = Dialog(context, R.style.CustomDialog)
    /**
     * Defaults to a no-op, so the button only dismisses if setPositiveButton is never called.
     */
    private var onPositiveClick: () -> Unit = {}
    private val binding: DialogSuccessBinding

    init {
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogSuccessBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)

        // onPositiveClick is read when the button is clicked, so a callback set later by
        // setPositiveButton still takes effect.
        binding.btnPositive.setOnSingleClickListener {
            onPositiveClick()
            dialog.dismiss()
        }
    }

    /**
     * The title view is made visible only once a title is set; setMessage leaves visibility
     * unchanged.
     */
    fun setTitle(title: String): DialogSuccessBuilder {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = View.VISIBLE
        return this
    }

    fun setTitle(title: Int): DialogSuccessBuilder {
        binding.tvTitle.text = context.getString(title)
        binding.tvTitle.visibility = View.VISIBLE
        return this
    }

    fun setMessage(message: String?): DialogSuccessBuilder {
        binding.tvMessage.text = message
        return this
    }

    fun setMessage(message: Int): DialogSuccessBuilder {
        binding.tvMessage.text = context.getString(message)
        return this
    }

    fun setPositiveButton(
        @StringRes buttonName: Int, onPositiveClick: () -> Unit = {}
    ): DialogSuccessBuilder {
        binding.btnPositive.text = context.getString(buttonName)
        this.onPositiveClick = onPositiveClick
        return this
    }

    fun setPositiveButton(
        buttonName: String,
        onPositiveClick: () -> Unit = {}
    ): DialogSuccessBuilder {
        binding.btnPositive.text = buttonName
        this.onPositiveClick = onPositiveClick
        return this
    }

    fun setOnDismissListener(onDismiss: () -> Unit): DialogSuccessBuilder {
        // Replaces any earlier listener. It fires both after the positive button and when the
        // dialog is cancelled with back.
        dialog.setOnDismissListener { onDismiss() }
        return this
    }

    /**
     * Returns the same Dialog instance each time; the caller must call show().
     */
    fun build(): Dialog {
        return dialog
    }
}
