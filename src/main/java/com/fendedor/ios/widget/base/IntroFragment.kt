/*
 * Builds one onboarding page whose picture, title and description all come from the same "page"
 * argument. The argument picks one of four sets, and any value other than 0, 1 or 2 falls through
 * to the fourth. The fragment keeps no binding field; the view is built and filled once in
 * onCreateView.
 */
package com.fendedor.ios.widget.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.databinding.FragmentIntroBinding

class IntroFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentIntroBinding.inflate(inflater, container, false)
        // With no arguments or no "page" key, this gives 0 (the first page). A value such as 5 or
        // -1 lands on the fourth set.
        val page = arguments?.getInt("page") ?: 0
        
        // Glide loads the drawable into the image view, bound to this fragment's context.
        Glide.with(requireContext())
            .load(
                when (page) {
                    0 -> R.drawable.image_intro_1
                    1 -> R.drawable.image_intro_2
                    2 -> R.drawable.image_intro_3
                    else -> R.drawable.image_intro_4
                }
            )
            .into(binding.imageIntro)
        
        // Title and description use the same page-to-set mapping as the image, so all three stay
        // matched.
        with(binding) {
            textTitle.text = getString(
                when (page) {
                    0 -> R.string.title_intro_1
                    1 -> R.string.title_intro_2
                    2 -> R.string.title_intro_3
                    else -> R.string.title_intro_4
                }
            )
            
            textDes.text = getString(
                when (page) {
                    0 -> R.string.des_intro_1
                    1 -> R.string.des_intro_2
                    2 -> R.string.des_intro_3
                    else -> R.string.des_intro_4
                }
            )
        }
        return binding.root
    }

}
