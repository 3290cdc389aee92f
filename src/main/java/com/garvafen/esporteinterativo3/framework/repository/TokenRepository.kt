/*
 * Reads the stored token from EiPreferenceHelper on each subscription and emits it prefixed with
 * "Token ", e.g. abc123 becomes "Token abc123", or wrapped null when none is stored.
 */
package com.garvafen.esporteinterativo3.framework.repository

import android.content.Context

import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.gardelio.core.data.ITokenRepository
import com.gardelio.core.utils.Optional

import io.reactivex.Single

import javax.inject.Inject

class TokenRepository @Inject constructor(private val context: Context) : ITokenRepository {

    override fun getToken(): Single<Optional<String?>> {
        // Single.create defers the preference read until something subscribes, so each subscriber
        // sees the current stored value.
        return Single.create { emitter ->
            val token = EiPreferenceHelper.getInstance(context).getToken()?.let { "Token $it" }
            emitter.onSuccess(Optional(token))
        }
    }
}
