/*
 * Serializable cheer payload holding the user, match and team ids, filled through setters and read
 * through getters. The string constants equal the field names.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.DefaultRest;

import java.io.Serializable;

public class CheerModel extends DefaultRest implements Serializable {

    public static final String USER_ID = "idUsuario";
    public static final String MATCH_ID = "idJogo";
    public static final String TEAM_ID = "idTime";

    private int idJogo;
    private int idTime;
    private int idUsuario;

    public int getUserId() {
        return idUsuario;
    }

    public int getTeamId() {
        return idTime;
    }

    public int getMatchId() {
        return idJogo;
    }

    public void setMatchId(int matchId) {
        this.idJogo = matchId;
    }


    public void setUserId(int userId) {
        this.idUsuario = userId;
    }

    public void setTeamId(int teamId) {
        this.idTime = teamId;
    }
}
