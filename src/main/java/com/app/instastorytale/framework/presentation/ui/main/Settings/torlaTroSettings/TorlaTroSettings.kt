/*
 * Shows story settings: a header with the stored animation name, an entry to the effect settings,
 * and two switches saved through the shared preferences repository. The fragment itself listens to
 * both switches, and onCheckedChanged picks the branch by view id. Unseen highlighting is saved at
 * once. Cache changes go through a confirmation dialog and are saved only on OK. Confirming a
 * disable also deletes all cached entries on the IO dispatcher.
 */
package com.app.instastorytale.framework.presentation.ui.main.Settings.torlaTroSettings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import com.afollestad.materialdialogs.MaterialDialog
import com.app.instastorytale.R
import com.app.instastorytale.business.data.torlaTroCache.TorlaTroCacheStorageService
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import app.ui.binding.SettingsBinding
import app.ui.settings.torlatro.TorlaTroEffectClickListener
import app.ui.settings.torlatro.TorlaTroSettingsFragmentBase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TorlaTroSettings :
    TorlaTroSettingsFragmentBase(R.layout.fragment_live_stories_settings),
    CompoundButton.OnCheckedChangeListener {


    @Inject
    lateinit var sharedPrefRepository: SharedPrefRepository


    @Inject
    lateinit var torlaTroCacheStorageService: TorlaTroCacheStorageService


    var binding:SettingsBinding?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding= SettingsBinding.bind(view)

        // The header reads as the animation label, " - ", then the stored animation value.
        binding?.h2?.setText(getString(R.string.animation).plus(" - ").plus(sharedPrefRepository.getStoryAnimation()))

        binding?.storyeffectsettings?.setOnClickListener(TorlaTroEffectClickListener(this))

        //switch listeners
        binding?.unseensw?.setOnCheckedChangeListener(this)
        binding?.cachestoriessw?.setOnCheckedChangeListener(this)

        // The listeners are already attached, so these assignments call onCheckedChanged. Unseen
        // just rewrites true. Cache gets true while the stored status is also true, so no dialog
        // opens.
        if(sharedPrefRepository.getHighlightUnseenTorlaTroEnable())binding?.unseensw?.isChecked=true
        if(sharedPrefRepository.getTorlaTroOfflineStatus())binding?.cachestoriessw?.isChecked=true

    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

    /**
     * A null view or an unknown id matches no branch, so nothing happens.
     */
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        when(p0?.id){

            R.id.unseensw -> {
                //highlight unseen stories
                sharedPrefRepository.setHighlightUnseenTorlaTroEnable(p1)
            }

            R.id.cachestoriessw -> {
                // Checking the stored status keeps the enable dialog from opening when the switch
                // only turns on to match saved state, as during setup or after a cancelled
                // disable.
                if(p1 && !sharedPrefRepository.getTorlaTroOfflineStatus()){
                    MaterialDialog(requireContext()).apply{
                        title(text = "Enable Stories Cache")
                        message(
                            text = "This options allows you to watch your stories in offline Mode that you have already seen.Stories" +
                                    " are automatically deleted after 24 Hours"
                        )


                        positiveButton(text = getString(R.string.ok), click = { _ ->
                            sharedPrefRepository.setTorlaTroOfflineStatus(p1)
                        })
                        negativeButton(text = getString(R.string.Cancel), click = { _ ->
                            //cancel alert
                            binding?.cachestoriessw?.apply {
                                // The listener is removed while the switch is unchecked. Otherwise
                                // the change would come back in with p1 false and open the disable
                                // dialog.
                                setOnCheckedChangeListener(null)
                                isChecked = false
                                setOnCheckedChangeListener(this@TorlaTroSettings)
                            }
                        })
                    }.show()
                }

                if(!p1){
                    MaterialDialog(requireContext()).apply{
                        title(text = "Disable Stories Cache")
                        message(
                            text = "Confirm you want to disable cache. All the cached stories will be deleted ?"
                        )


                        // The preference is saved first. The deletion runs in a new standalone
                        // scope, so it is not tied to this fragment's lifecycle.
                        positiveButton(text = getString(R.string.ok), click = { _ ->
                            sharedPrefRepository.setTorlaTroOfflineStatus(p1)
                            CoroutineScope(Dispatchers.IO).launch {
                                torlaTroCacheStorageService.deleteAll()
                            }
                        })
                        // This runs with the listener attached, so it comes back with p1 true. The
                        // stored status is still true because disabling was not confirmed, so no
                        // enable dialog appears.
                        negativeButton(text = getString(R.string.Cancel), click = { _ ->
                            //cancel alert
                            binding?.cachestoriessw?.isChecked = true
                        })
                    }.show()
                }

            }
        }
    }
    companion object{
        const val zeroValue=0
    }

}
