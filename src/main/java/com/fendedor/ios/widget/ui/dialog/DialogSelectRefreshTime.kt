/*
 * Shows a bottom sheet for picking one of five refresh intervals. Each option button calls
 * selectTime, which greys out all five buttons, highlights the chosen one and stores it in
 * selectedTime. OK passes the current selectedTime to onSelect and then dismisses. Cancel
 * dismisses without calling onSelect.
 */
package com.fendedor.ios.widget.ui.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.setOnClickAffect
import com.fendedor.ios.widget.databinding.DialogSelectRefreshTimeBinding
import com.fendedor.ios.widget.utils.RefreshTime
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogSelectRefreshTime(
    context: Context,
    var selectedTime: RefreshTime,
    onSelect: (RefreshTime) -> Unit
) : BottomSheetDialog(context) {

    private val binding = DialogSelectRefreshTimeBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        binding.btn1min.setOnClickAffect {
            selectTime(RefreshTime.TIME_1_MIN)
        }
        binding.btn5min.setOnClickAffect {
            selectTime(RefreshTime.TIME_5_MIN)
        }
        binding.btn30min.setOnClickAffect {
            selectTime(RefreshTime.TIME_30_MIN)
        }
        binding.btn1Hour.setOnClickAffect {
            selectTime(RefreshTime.TIME_1_HOUR)
        }
        binding.btn6Hour.setOnClickAffect {
            selectTime(RefreshTime.TIME_6_HOUR)
        }
        // onSelect is not called here, so the caller keeps its previous value.
        binding.btnCancel.setOnClickAffect {
            dismiss()
        }
        binding.btnOK.setOnClickAffect {
            // Reads selectedTime when OK is clicked, so it is the last option tapped, or the
            // constructor value if none was tapped.
            onSelect.invoke(selectedTime)
            dismiss()
        }
        // Highlights the starting value so the sheet opens with the current choice marked.
        selectTime(selectedTime)
    }

    private fun selectTime(time: RefreshTime) {
        val activeColor = ContextCompat.getColor(context, R.color.color_theme)
        val disabledColor = ContextCompat.getColor(context, R.color.color_ECECEC)
        // Resets every button first, so only one option is ever highlighted.
        binding.btn1min.setTextColor(disabledColor)
        binding.btn5min.setTextColor(disabledColor)
        binding.btn30min.setTextColor(disabledColor)
        binding.btn1Hour.setTextColor(disabledColor)
        binding.btn6Hour.setTextColor(disabledColor)

        this.selectedTime = time
        when (time) {
            RefreshTime.TIME_1_MIN -> binding.btn1min.setTextColor(activeColor)
            RefreshTime.TIME_5_MIN -> binding.btn5min.setTextColor(activeColor)
            RefreshTime.TIME_30_MIN -> binding.btn30min.setTextColor(activeColor)
            RefreshTime.TIME_1_HOUR -> binding.btn1Hour.setTextColor(activeColor)
            RefreshTime.TIME_6_HOUR -> binding.btn6Hour.setTextColor(activeColor)
        }
    }
}
