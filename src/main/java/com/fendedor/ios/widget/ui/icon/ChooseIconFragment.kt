/*
 * Shows ten bundled drawables in a four-column grid and passes the tapped item to setIcon. The
 * IconViewModel is shared with the host activity and is the same instance AddNewIconFragment
 * writes its path into.
 */
package com.fendedor.ios.widget.ui.icon

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.adapter.IconAdapter
import com.fendedor.ios.widget.base.BaseFragment
import com.fendedor.ios.widget.databinding.FragmentChooseIconBinding
import com.fendedor.ios.widget.viewmodel.IconViewModel

/**
 * Page 0 of ChangeIconActivity: the bundled icons; a tap makes one the chosen icon of the shared
 * IconViewModel.
 */
class ChooseIconFragment : BaseFragment<FragmentChooseIconBinding>() {
    private val viewModel by activityViewModels<IconViewModel>()
    private lateinit var iconAdapter: IconAdapter

    override fun inflateViewBinding(): FragmentChooseIconBinding {
        return FragmentChooseIconBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        binding.rvIcon.layoutManager = GridLayoutManager(requireContext(), 4)
        // The adapter gets its tap callback at construction, so it is built in initView once a
        // context exists.
        iconAdapter = IconAdapter(requireContext()) {
            viewModel.setIcon(it)
        }
        binding.rvIcon.adapter = iconAdapter
        // The list is fixed; adding an icon means adding its drawable id here.
        iconAdapter.setData(
            listOf(
                R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4,
                R.drawable.icon5, R.drawable.icon6, R.drawable.icon7, R.drawable.icon8,
                R.drawable.icon9, R.drawable.icon10
            )
        )
    }
}
