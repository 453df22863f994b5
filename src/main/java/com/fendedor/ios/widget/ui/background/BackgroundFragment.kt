/*
 * Shows a two-column grid of the drawables named bg_wp_1 to bg_wp_6 and opens BackgroundActivity
 * for the tapped item, passing the adapter callback's int under the "WALLPAPER" key.
 */
package com.fendedor.ios.widget.ui.background

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.fendedor.ios.widget.adapter.BackgroundAdapter
import com.fendedor.ios.widget.base.BaseFragment
import com.fendedor.ios.widget.databinding.FragmentBackgroundBinding

class BackgroundFragment : BaseFragment<FragmentBackgroundBinding>() {

    private lateinit var backgroundAdapter: BackgroundAdapter
    override fun initData() {
    }

    override fun inflateViewBinding(): FragmentBackgroundBinding =
        FragmentBackgroundBinding.inflate(layoutInflater)

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        binding.rvBg.layoutManager = GridLayoutManager(requireContext(), 2)
        // The lambda's argument becomes the "WALLPAPER" extra that BackgroundActivity turns into a
        // resource name.
        backgroundAdapter = BackgroundAdapter(requireContext()) {
            showActivity(
                BackgroundActivity::class.java,
                Bundle().apply {
                    putInt(
                        "WALLPAPER",
                        it
                    )
                })
        }
        val data = ArrayList<Int>()
        // getIdentifier returns 0 for a name that doesn't exist, and those are skipped. So if
        // bg_wp_4 is absent, the list holds five ids, still in number order.
        for (i in 1..6) {
            val id = resources.getIdentifier(
                "bg_wp_$i",
                "drawable",
                context?.packageName,
            )
            if (id != 0) data.add(id)
        }
        backgroundAdapter.setData(data)
        binding.rvBg.adapter = backgroundAdapter
    }
}
