package app.dialog

import com.afollestad.materialdialogs.MaterialDialog

/** The dialog the download and share dialogs' listeners hold: the app's dialogs are MaterialDialogs. */
typealias DialogBuilder = MaterialDialog
