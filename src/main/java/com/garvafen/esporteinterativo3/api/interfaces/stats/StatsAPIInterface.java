/*
 * Declares Retrofit GET endpoints for XML feeds. Each path is a folder plus an id plus ".xml", and
 * each endpoint returns an Observable of its own model. Channel and championship ids are ints.
 * Match ids are strings, which Retrofit percent-encodes into the path because encoded is left
 * false.
 */
package com.garvafen.esporteinterativo3.api.interfaces.stats;

import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.api.model.ChampionshipTableModel;
import com.garvafen.esporteinterativo3.api.model.LiveProgramModel;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * XML feeds of the stats host: channel programme, match feeds by match id, championship feeds by
 * championship id.
 */
public interface StatsAPIInterface {

    /**
     * An int id goes into the path in decimal form, so channelId 7 requests "programacao/7.xml".
     */
    @GET("programacao/{channelId}.xml")
    Observable<LiveProgramModel> getLiveProgramInfo(@Path("channelId") int channelId);

    /**
     * The same matchId string fills the paths of all three match feeds, so one id reaches the
     * by-minute, status and statistics documents.
     */
    @GET("minuto-a-minuto/{matchId}.xml")
    Observable<MatchByMinuteModel> getMatchStatusByMinute(@Path("matchId") String matchId);

    @GET("partida/{matchId}.xml")
    Observable<MatchStatusModel> getMatchStatus(@Path("matchId") String matchId);

    @GET("estatisticas/{matchId}.xml")
    Observable<MatchStatsModel> getMatchStatistics(@Path("matchId") String matchId);

    @GET("tabela/{championshipId}.xml")
    Observable<ChampionshipTableModel> getChampionshipTable(@Path("championshipId") int championshipId);

    @GET("jogos/{championshipId}.xml")
    Observable<ChampionshipMatchesModel> getChampionshipMatches(@Path("championshipId") int championshipId);
}
