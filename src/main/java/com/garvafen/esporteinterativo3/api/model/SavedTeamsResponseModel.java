/*
 * Gson reads a JSON array named times into teams. The nested TeamPostModel is the body that sends
 * a user id with that user's teams as one string.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavedTeamsResponseModel {

    @SerializedName("times")
    public ChampionshipResponseModel.TeamModel[] teams;

    public ChampionshipResponseModel.TeamModel[] getTeams() {
        return teams;
    }

    public void setTeams(ChampionshipResponseModel.TeamModel[] teams) {
        this.teams = teams;
    }

    public static class TeamPostModel implements Serializable {

        @SerializedName("user_id")
        public int user_id;

        @SerializedName("user_times")
        public String user_times;

        public void setUserId(int userId) {
            this.user_id = userId;
        }

        public void setTeams(String teams) {
            this.user_times = teams;
        }

        @Override
        public boolean equals(Object o) {
            // Equality depends only on user_id; two bodies with different user_times but the same
            // id are equal.
            if (o.getClass().equals(TeamPostModel.class)) {
                if (((TeamPostModel) o).user_id == this.user_id) {
                    return true;
                }
            }
            return false;
        }

    }

}
