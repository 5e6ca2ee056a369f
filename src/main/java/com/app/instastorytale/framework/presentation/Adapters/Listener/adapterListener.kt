package com.app.instastorytale.framework.presentation.Adapters.Listener

/** What the date-filtered media grid tells its screen: an item opened, selection started or changed. */
interface adapterListener {
    fun onpostclicked(position: Int)
    fun multipleclick()
    fun selectedall()
}
