package app.stub

/** Room row of table dbentity21: the standard and HD profile picture URLs of a user. */
data class IgProfileUrl(
    @JvmField val userName: String,
    @JvmField val sdurl: String,
    @JvmField val hdurl: String
) {
    // The picture a small avatar shows
    val profilePicUrl get() = sdurl
}
