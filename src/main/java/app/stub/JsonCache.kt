package app.stub

/** Room row of table dbentity12: a user's story JSON kept under the time it was fetched. */
data class JsonCache(
    @JvmField val time: String,
    @JvmField val username: String,
    @JvmField val jsonstr: String,
    @JvmField val pk: Long = 0
)
