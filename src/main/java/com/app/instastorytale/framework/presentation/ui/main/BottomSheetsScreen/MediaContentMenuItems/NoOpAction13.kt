/*
 * A stateless singleton action whose invoke has no effect.
 */
package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems

internal object NoOpAction13 : Function0<Unit> {

    override fun invoke() {

    }

}
