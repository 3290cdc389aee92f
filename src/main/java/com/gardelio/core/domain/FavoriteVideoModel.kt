/*
 * Holds the fields used to show a favourite video, including its access level.
 */
package com.gardelio.core.domain

import com.gardelio.core.domain.estadio.content.AccessLevelEnum

data class FavoriteVideoModel(
    val id: String,
    val title: String,
    val description: String,
    val thumbnail: String,
    val access: AccessLevelEnum
)
