package com.app.instastorytale.framework.presentation.ui.main.Settings.Viewpagersetandpreview

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.settings.viewpager.ViewPagerItemClickListener
import com.app.instastorytale.R
import com.app.instastorytale.Utils.SharedFunctionsProvider
import com.app.instastorytale.framework.presentation.ui.main.Settings.SettingsViewModel
import com.app.instastorytale.framework.presentation.ui.main.TorlaTro.StoriesPlayers.TrayFashionAllUsersPlayer.PlayerHost.TrayFashionPlayerHostViewModel

/**
 * The page-transition effects ("mode": "storyeffect" from the live-stories settings,
 * "offlineeffect" from the settings) and a preview pager that slides with the stored effect of
 * that mode; a tap on an effect stores it (ViewPagerItemClickListener).
 */
class ViewpagerSetAndPreview : Fragment(R.layout.fragment_viewpager_set_and_preview) {

    // Set by the component (ViewPagerInjector) when its fragment factory builds the screen
    lateinit var sharedFunctionsProvider: SharedFunctionsProvider

    // The activity's factory is the component's: it builds the view model with the preferences
    val viewModel: SettingsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    @JvmField var mode: String? = null
    lateinit var viewPager: ViewPager2
    lateinit var pagerAdapter: PreviewPagesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mode = requireArguments().getString("mode")
        val list = view.findViewById<ListView>(R.id.transformationlist)
        list.adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_list_item_1, resources.getStringArray(R.array.viewpagertransformations))
        list.onItemClickListener = ViewPagerItemClickListener(this)
        viewPager = view.findViewById(R.id.previewpager)
        val effect = if (mode == "storyeffect") TrayFashionPlayerHostViewModel.pageTransformation ?: viewModel.repository.getStoryAnimation()
            else viewModel.repository.getOfflineAnimation()
        viewPager.setPageTransformer(sharedFunctionsProvider.getPageTransformer(effect))
        pagerAdapter = PreviewPagesAdapter()
        viewPager.adapter = pagerAdapter
    }

    companion object {
        const val defaultIndex = 0
    }
}

/** The preview's pages: three numbered pages in two colours. */
class PreviewPagesAdapter : RecyclerView.Adapter<PreviewPagesAdapter.PageHolder>() {

    class PageHolder(val page: TextView) : RecyclerView.ViewHolder(page)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
        textSize = 40f
        setTextColor(Color.WHITE)
    })

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.page.text = (position + 1).toString()
        holder.page.setBackgroundColor(ContextCompat.getColor(holder.page.context,
            if (position % 2 == 0) R.color.blue else R.color.dullblack))
    }

    override fun getItemCount() = 3
}
