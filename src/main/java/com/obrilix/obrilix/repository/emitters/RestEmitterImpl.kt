package com.obrilix.obrilix.repository.emitters

import com.google.gson.Gson
import com.obrilix.obrilix.network.rest.RestApi
import com.obrilix.obrilix.repository.CheckVersionSpec
import com.obrilix.obrilix.rest.network.RestResponse
import com.obrilix.obrilix.rest.repositories.specifications.CheckVersionsSpecification
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil

import io.reactivex.Single

import javax.inject.Inject

/**
 * Sends each spec through the raw-body calls of RestApi. A spec it has no call for makes the
 * Single fail with IllegalArgumentException.
 */
class RestEmitterImpl @Inject constructor(
    private val api: RestApi,
    private val encryptionUtil: EncryptionUtil
) : RestEmitter {

    @Suppress("UNCHECKED_CAST")
    override fun <O> single(spec: RestSingleSpecification<*>): Single<O> {
        return when (spec) {
            // True when this app's version is not older than the one the server names.
            is CheckVersionSpec -> api.checkVersion()
                .map { body -> body.use { Gson().fromJson(it.charStream(), RestResponse::class.java) } }
                .map { response -> CheckVersionsSpecification().mapResponse(response).first }
            else -> Single.error(IllegalArgumentException())
        } as Single<O>
    }
}
