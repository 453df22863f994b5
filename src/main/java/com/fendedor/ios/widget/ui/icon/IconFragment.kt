/*
 * Lists installed apps in a four-column grid and opens ChangeIconActivity for the tapped one, with
 * its ApplicationInfo under "icon". initView attaches an observer to the activity-scoped
 * IconViewModel before requesting the list. Each delivery replaces listApp, the full set that
 * search filters and the clear actions restore. Filtering runs only on the keyboard search action.
 * From the second tap on, if the remote flag allows, an interstitial ad comes before the screen
 * opens.
 */
package com.fendedor.ios.widget.ui.icon

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fendedor.ios.widget.R
import com.fendedor.ios.widget.adapter.ListAppAdapter
import com.fendedor.ios.widget.base.BaseFragment
import com.fendedor.ios.widget.common.RemoteConfig
import com.fendedor.ios.widget.common.hide
import com.fendedor.ios.widget.common.show
import com.fendedor.ios.widget.databinding.FragmentIconBinding
import com.fendedor.ios.widget.viewmodel.IconViewModel
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import java.util.Locale

class IconFragment : BaseFragment<FragmentIconBinding>() {
    private var listAppsAdapter: ListAppAdapter? = null
    private val listApp = arrayListOf<ApplicationInfo>()
    private val viewModel by activityViewModels<IconViewModel>()
    /**
     * Cleared by the first tap, which always skips the ad; later taps check the remote flag.
     */
    private var isFirstTime = true

    override fun inflateViewBinding(): FragmentIconBinding {
        return FragmentIconBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        binding.pbLoading.show()
        binding.rvListApp.layoutManager = GridLayoutManager(requireContext(),4)
        listAppsAdapter = ListAppAdapter(
            requireContext(),
            requireActivity().packageManager,
            {
                val bundle = Bundle()
                // The first pick opens directly; later picks go through an interstitial
                if (!isFirstTime&&RemoteConfig.isLoadInterIcon) {
                    loadAndShowInterIcon {
                        bundle.putParcelable("icon", it)
                        showActivity(ChangeIconActivity::class.java, bundle)
                    }
                } else {
                    isFirstTime = false
                    bundle.putParcelable("icon", it)
                    showActivity(ChangeIconActivity::class.java, bundle)
                }
            }
        )
        binding.rvListApp.setHasFixedSize(true)
        binding.rvListApp.adapter = listAppsAdapter

        // Each delivery refills listApp in place, so search and the clear actions always work on
        // the latest full list.
        viewModel.getListAppLiveData().observe(viewLifecycleOwner) {
            binding.pbLoading.hide()
            listApp.clear()
            listApp.addAll(it)
            listAppsAdapter!!.setData(listApp)
            listAppsAdapter!!.notifyDataSetChanged()
        }

        viewModel.getListApp(requireContext())
        initSearch()
    }

    private fun initSearch() {
        // Clearing the text restores the full list only when the field has no focus; while it is
        // focused, the list stays filtered until the next search action.
        binding.imgSearchClose.setOnClickListener {
            binding.edtSearch.setText("")
            if (!binding.edtSearch.isFocused) {
                binding.txtNoData.hide()
                listAppsAdapter?.setData(listApp)
            }
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The close button shows only for a query with non-blank text; for example, "  "
                // keeps it hidden.
                if (s.trim().isEmpty()) {
                    binding.imgSearchClose.hide()
                } else {
                    binding.imgSearchClose.show()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        // Filtering happens only on the search action, not on each keystroke; a blank query
        // restores the full list, and the keyboard closes either way.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = binding.edtSearch.text!!
                if (key.trim().isEmpty()) {
                    binding.txtNoData.hide()
                    listAppsAdapter?.setData(listApp)
                } else {
                    search(key.toString())
                }
                clearFocus()
            }

            // Returns true for every action id, so the editor's default handling of other actions
            // is skipped too.
            true
        }
    }
    private fun clearFocus() {
        binding.edtSearch.clearFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }

    /**
     * Labels and the query are both lowercased and matched as substrings, so "cam" matches a label
     * "Camera". Labels are reloaded from the package manager on every search, and an empty result
     * shows the no-data text over an empty grid.
     */
    private fun search(key: String) {
        val listMatch = arrayListOf<ApplicationInfo>()
        for (app in listApp) {
            val label = app.loadLabel(requireContext().packageManager)
            if (label.toString().lowercase().contains(key.lowercase())) {
                listMatch.add(app)
            }
        }

        if (listMatch.isEmpty()) {
            binding.txtNoData.show()
        } else {
            binding.txtNoData.hide()

        }
        listAppsAdapter?.setData(listMatch)
    }

    /**
     * Picks the native-full-screen interstitial when both the remote flag and isLoadFullAds are
     * on, otherwise a plain interstitial. onNext runs from onNextAction after the ad flow, and
     * nothing runs if the fragment has no activity.
     */
    private fun loadAndShowInterIcon(onNext: () -> Unit) {
        activity?.let {
            if (RemoteConfig.isLoadNativeFullHome && Admob.getInstance().isLoadFullAds) {
                Admob.getInstance().loadAndShowInterWithNativeFullScreen(it, getString(R.string.inter_icon), getString(R.string.native_full_home), true, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        onNext.invoke()
                    }
                })
            } else {
                Admob.getInstance().loadAndShowInter(it, getString(R.string.inter_icon), true, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        onNext.invoke()
                    }
                })

            }
        }
    }
}
