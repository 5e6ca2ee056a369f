package com.app.instastorytale.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.app.instastorytale.R
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.postsIgtvReelsHost.Tab_layout
import com.google.android.material.navigation.NavigationView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import com.app.instastorytale.business.data.network.ServiceUrl
import com.app.instastorytale.framework.presentation.ui.InstagramAuth.AuthSessionManager.InstagramAuthSessionManager
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import servicestub.ServiceStub
import org.robolectric.Shadows.shadowOf

/**
 * Keeps the start screen (Home_fragment) out of tests of other screens: the nav host gets a blank
 * fragment in its place, every other screen from the component's own factory.
 */
fun blankStartScreen() {
    val component = (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent
    val screens = component.fragmentFactory()
    AppComponent::class.java.getDeclaredField("fragmentFactory").apply { isAccessible = true }
        .set(component, object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".Home_fragment")) Fragment() else screens.instantiate(classLoader, className)
        })
}

/** Idles the paused main looper until [done] holds or 20 s pass. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Starts the service stand-in and points the app at it, with a blank start screen; signs out after. */
class ServiceStubRule : ExternalResource() {
    lateinit var stub: ServiceStub
    /** The stand-in's clock (seconds): its stories' times count back from it. */
    val now = System.currentTimeMillis() / 1000

    override fun before() {
        System.setProperty("servicestub.now", "$now")
        stub = ServiceStub.start(0)
        System.clearProperty("servicestub.now")
        System.setProperty(ServiceUrl.PROPERTY, stub.baseUrl())
        blankStartScreen()
    }

    override fun after() {
        InstagramAuthSessionManager.cookie = null
        InstagramAuthSessionManager.userId = null
        System.clearProperty(ServiceUrl.PROPERTY)
        stub.stop()
    }
}

/** The drawer item [itemId] opens the posts host, which is asked for [username]'s media. */
fun openUserInPostsHost(activity: MainActivity, itemId: Int, username: String): Tab_layout {
    activity.findViewById<NavigationView>(R.id.navifationView).menu.performIdentifierAction(itemId, 0)
    val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
    idleUntil { navHost.childFragmentManager.primaryNavigationFragment is Tab_layout }
    val host = navHost.childFragmentManager.primaryNavigationFragment as Tab_layout
    val input = host.requireView().findViewById<EditText>(R.id.usernameInput)
    input.setText(username)
    input.onEditorAction(EditorInfo.IME_ACTION_GO)
    return host
}
