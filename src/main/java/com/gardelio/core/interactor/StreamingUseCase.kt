/*
 * Validates streaming access for an item at a given location and fetches video data, each call
 * first getting a token from the token repository and passing its value to the API repository.
 */
package com.gardelio.core.interactor

import com.gardelio.core.data.IAPIRepository
import com.gardelio.core.data.ITokenRepository
import com.gardelio.core.domain.StreamValidationModel
import com.gardelio.core.domain.VideoModel
import io.reactivex.Single
import java.util.Locale

class StreamingUseCase(
    private val tokenRepository: ITokenRepository,
    private val apiRepository: IAPIRepository
) {

    fun validateStreaming(id: Int, latitude: Double, longitude: Double): Single<StreamValidationModel> {
        return tokenRepository.getToken().flatMap { token ->
            val coordinates = String.format(Locale.ENGLISH, "%.6f,%.6f", latitude, longitude)
            apiRepository.validateStreaming(token.value, id, coordinates)
        }
    }

    fun getVideo(id: String?): Single<VideoModel> {
        return tokenRepository.getToken().flatMap { token ->
            apiRepository.getVideo(token.value, id)
        }
    }

}
