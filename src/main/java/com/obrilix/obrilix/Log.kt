package com.obrilix.obrilix

import com.obrilix.obrilix.rest.Logger

/**
 * Top-level logging for the Kotlin code; it goes through Logger.log like the Java side.
 */
fun log(tag: String, text: String) {
    Logger.log(tag, text)
}
