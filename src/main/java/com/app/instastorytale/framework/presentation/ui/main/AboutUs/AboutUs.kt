package com.app.instastorytale.framework.presentation.ui.main.AboutUs

import androidx.fragment.app.Fragment
import com.app.instastorytale.R

/** The drawer's About screen (destination aboutus2): the app's name and what it does. */
class AboutUs : Fragment(R.layout.fragment_about_us)
