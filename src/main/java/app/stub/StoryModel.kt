package app.stub

/** Room row of table dbentity24: a story not seen yet, by its media name. */
data class StoryModel(
    @JvmField val name: String,
    @JvmField val username: String
)
