/*
 * Declares the data-access operations for match records kept in the Match table: reading all or by
 * ids, finding one by id or championship name, inserting one or many, and deleting.
 */
package com.garvafen.esporteinterativo3.data;

import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;

import java.util.List;

public interface MatchDao {

    List<ChampionshipMatchesModel.Match> getAll();

    List<ChampionshipMatchesModel.Match> loadAllByIds(int[] matchIds);

    ChampionshipMatchesModel.Match findMatchById(int id);

    ChampionshipMatchesModel.Match findMatchByChampionshipName(String id);

    void insertAll(ChampionshipMatchesModel.Match... matches);

    void insert(ChampionshipMatchesModel.Match match);

    void delete(ChampionshipMatchesModel.Match match);
}
