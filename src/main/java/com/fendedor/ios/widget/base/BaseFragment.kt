/*
 * Base for fragments whose view comes from a subclass-supplied ViewBinding. It also provides the
 * same activity-starting helper as the activities.
 */
package com.fendedor.ios.widget.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The binding's root is the fragment's view; initData then initView run once it exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    abstract fun inflateViewBinding(): VB

    abstract fun initData()

    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container given here are not passed on, so the binding decides its own
        // parent. Its root becomes the fragment's view.
        binding = inflateViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before initView, so the view setup can use data that is already loaded.
        initData()
        initView()
    }

    fun showActivity(clazz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(requireContext(), clazz)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }
}
