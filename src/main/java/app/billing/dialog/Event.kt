package app.billing.dialog

/**
 * One-shot wrapper for a value that a screen must act on once, such as a loaded view state or a
 * message: getContentIfNotHandled hands the content out the first time only.
 */
open class Event<out T>(@JvmField val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun getContent(): T = content

    fun peekContent(): T = content
}
