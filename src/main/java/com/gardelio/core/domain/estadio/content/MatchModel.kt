/*
 * Serializable match record linking two teams, the full and related videos, and its championship,
 * season and stage.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class MatchModel(
    val id: String,
    val title: String,
    val home_team: NewTeamModel,
    val visiting_team: NewTeamModel,
    val full_video: VODModel,
    val related_videos: ArrayList<VODModel>,
    val starts_at: String,
    val championship: NewChampionshipModel,
    val season: SeasonModel,
    val stage: StageModel
): Serializable {
}
