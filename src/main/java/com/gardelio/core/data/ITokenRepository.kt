/*
 * Supplies the current token as a Single of an Optional, so an absent token is an empty value
 * rather than an error.
 */
package com.gardelio.core.data

import com.gardelio.core.utils.Optional

import io.reactivex.Single

interface ITokenRepository {

    fun getToken(): Single<Optional<String?>>
}
