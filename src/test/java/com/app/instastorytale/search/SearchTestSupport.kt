package com.app.instastorytale.search

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application
import org.robolectric.RuntimeEnvironment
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
