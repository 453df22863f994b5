/*
 * Builds a two-button dialog around a DialogQuestionBinding. The dialog and its content are
 * created in the constructor, the setters fill texts and store callbacks, and build hands back
 * that same dialog. Each click listener reads its callback field at click time, so setters called
 * after build still take effect.
 */
package com.fendedor.ios.widget.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.databinding.DialogQuestionBinding

/**
 * DialogSuccessBuilder with a second, negative button; either button runs its callback, then
 * dismisses.
 */
class DialogQuestionBuilder(val context: Context) {
    private val dialog = Dialog(context, R.style.CustomDialog)
    /**
     * These are no-op defaults: a button whose setter was never called still dismisses the dialog.
     */
    private var onPositiveClick: () -> Unit = {}
    private var onNegativeClick: () -> Unit = {}
    private val binding: DialogQuestionBinding

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogQuestionBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // Outside touches no longer close the dialog; the back key still cancels it, and then
        // neither callback runs.
        dialog.setCanceledOnTouchOutside(false)

        binding.btnPositive.setOnSingleClickListener {
            // The callback runs before dismiss, so it still sees the dialog showing.
            onPositiveClick()
            dialog.dismiss()
        }
        binding.btnNegative.setOnSingleClickListener {
            onNegativeClick()
            dialog.dismiss()
        }
    }

    fun setTitle(title: String): DialogQuestionBuilder {
        binding.tvTitle.text = title
        return this
    }

    fun setMessage(message: String): DialogQuestionBuilder {
        binding.tvMessage.text = message
        return this
    }

    fun setPositiveButton(buttonName: String, onPositiveClick: () -> Unit): DialogQuestionBuilder {
        binding.btnPositive.text = buttonName
        this.onPositiveClick = onPositiveClick
        return this
    }

    fun setNegativeButton(buttonName: String, onNegativeClick: () -> Unit): DialogQuestionBuilder {
        binding.btnNegative.text = buttonName
        this.onNegativeClick = onNegativeClick
        return this
    }

    fun build(): Dialog {
        return dialog
    }
}
