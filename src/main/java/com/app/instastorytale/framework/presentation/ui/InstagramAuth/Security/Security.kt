package com.app.instastorytale.framework.presentation.ui.InstagramAuth.Security

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.auth.security.navigation.AuthenticationClickListener
import com.app.instastorytale.R

/** Says why signing in is asked for; its button opens the service's sign-in (AuthenticationActivity). */
class Security : Fragment(R.layout.fragment_security) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.loginbt).setOnClickListener(AuthenticationClickListener(this))
    }
}
