/*
 * Inflates FragmentMyWidgetBinding from the fragment's layout inflater for BaseFragment to use;
 * the data and view setup hooks have no body.
 */
package com.fendedor.ios.widget.ui.mywidget

import com.fendedor.ios.widget.base.BaseFragment
import com.fendedor.ios.widget.databinding.FragmentMyWidgetBinding

class MyWidgetFragment : BaseFragment<FragmentMyWidgetBinding>() {
    override fun inflateViewBinding(): FragmentMyWidgetBinding {
        return FragmentMyWidgetBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {

    }

}
