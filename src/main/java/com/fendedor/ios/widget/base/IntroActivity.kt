/*
 * Runs the intro pager. A pager callback keeps the four dots and the button label in step with the
 * current page. The button advances one page at a time and, from the last page, moves on and
 * closes the intro.
 */
package com.fendedor.ios.widget.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.common.setOnSingleClickListener
import com.fendedor.ios.widget.ui.permission.PermissionSkipActivity
import com.fendedor.ios.widget.databinding.ActivityIntroBinding

/**
 * The four intro pages (IntroFragment with "page" 0..3); the last one's button opens the
 * first-run permission screen.
 */
class IntroActivity : BaseActivity<ActivityIntroBinding>() {

    override fun inflateViewBinding() = ActivityIntroBinding.inflate(layoutInflater)

    override fun initView() {
        // Dot i stands for page i, and onPageSelected relies on that order.
        val dots = listOf(binding.dot1, binding.dot2, binding.dot3, binding.dot4)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 4
            // The page index travels in the fragment arguments, so it survives when the fragment
            // is recreated.
            override fun createFragment(position: Int): Fragment =
                IntroFragment().apply { arguments = Bundle().apply { putInt("page", position) } }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                dots.forEachIndexed { i, dot ->
                    dot.setImageResource(if (i == position) R.drawable.ic_dot_select else R.drawable.ic_dot_not_select)
                }
                // Page 3 is the last page, so its button reads "start" and every other page reads
                // "next".
                binding.txtNext.setText(if (position == 3) R.string.txt_start else R.string.txt_next)
            }
        })
        binding.txtNext.setOnSingleClickListener {
            // Pages 0 to 2 advance by one. On page 3, the intro finishes so that Back does not
            // return to it.
            if (binding.viewPager.currentItem < 3) {
                binding.viewPager.currentItem += 1
            } else {
                startActivity(Intent(this, PermissionSkipActivity::class.java))
                finish()
            }
        }
    }
}
