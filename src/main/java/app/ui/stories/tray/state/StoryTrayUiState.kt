package app.ui.stories.tray.state

/** The tray player's pages are set up: their stories can be fetched. */
class StoryTrayUiState(@JvmField val fetchCompleted: Boolean)
