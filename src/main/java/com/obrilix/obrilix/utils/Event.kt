package com.obrilix.obrilix.utils

/**
 * Wraps content delivered once via getIfNotHappen; peekContent always returns it.
 */
abstract class Event<out T>(
    private val content: T,
    private var happen: Boolean = false
) {
    fun getIfNotHappen(): T? {
        return if (happen) {
            null
        } else {
            // A null content does not count as consumed
            if (content != null) happen = true
            content
        }
    }

    fun peekContent(): T {
        return content
    }
}
