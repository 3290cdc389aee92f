/*
 * Callbacks for choosing one championship team or asking to edit the team list.
 */
package com.garvafen.esporteinterativo3.listener;

import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;

public interface TeamTabListener {
    void selectTeam(ChampionshipResponseModel.TeamModel model);

    void editTeams();
}
