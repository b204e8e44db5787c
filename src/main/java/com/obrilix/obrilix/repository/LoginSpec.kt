/*
 * A login request spec whose JSON body contains only the current secr timestamp.
 */
package com.obrilix.obrilix.repository

import com.obrilix.obrilix.repository.emitters.RestSingleSpecification

class LoginSpec : JsonSpec(), RestSingleSpecification<String> {
    fun getJson(): String {
        return secr().toString()
    }
}
