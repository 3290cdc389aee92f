/*
 * Fetches a channel's details or its streaming info links by id. Each call reads a token first,
 * then passes it with the id to the API repository through flatMap. A token error skips the API
 * call entirely.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.data.ITokenRepository
import com.gardelio.core.domain.CanalModel

import io.reactivex.Single

class ChannelUseCase(private val tokenRepository: ITokenRepository, private val apiRepository: IAPIRepository) {

    /**
     * Obtener detalle del canal
     */
    fun getChannel(channelId: Int) : Single<CanalModel>{
        return tokenRepository.getToken()
            .flatMap { it ->
                val token : String = it.value as String
                apiRepository.getChannel(token = token, channelId = channelId)
            }
    }

    /**
     * Same token-then-request chain as getChannel, returning the same CanalModel type.
     */
    fun getChannelStreamingInfoLinks(channelId: Int) : Single<CanalModel>{
        return tokenRepository.getToken()
            .flatMap { it ->
                val token : String = it.value as String
                apiRepository.getChannelStreamingInfoLinks(token = token, channelId = channelId)
            }
    }
}
