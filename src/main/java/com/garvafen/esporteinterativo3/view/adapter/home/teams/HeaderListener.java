/*
 * Lets a team-picker header row report its championship when tapped.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.teams;

import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;

interface HeaderListener {
    void headerClicked(ChampionshipResponseModel.ChampionshipModel championship);
}
