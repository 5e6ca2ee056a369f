/*
 * Stateless provider whose every invocation returns false, taking no input.
 */
package com.app.instastorytale.framework.presentation.ui.main

internal object MainActivityAppBarDefault : () -> Boolean {
  override fun invoke(): Boolean = false
}
