/*
 * Declares Retrofit GET endpoints for RSS news feeds of competitions, the national team and
 * players. Each method takes no arguments and maps to one fixed file name ending in ".rss", which
 * Retrofit resolves against the base URL of the instance that creates this interface. A caller
 * picks a feed by picking the method and gets an Observable of the parsed SoccerNewsResponse.
 */
package com.garvafen.esporteinterativo3.api.interfaces.rss;

import com.garvafen.esporteinterativo3.api.model.rss.SoccerNewsResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * News feeds of leagues, cups and players ("<slug>.rss"), relative to the RSS host.
 */
public interface LeaguesAPIInterface {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * replacing that path.
     */
    @GET("futebol-brasileiro.rss")
    Observable<SoccerNewsResponse> getBrazilianSoccerNews();

    @GET("serie-a.rss")
    Observable<SoccerNewsResponse> getBrazilianSeriesANews();

    @GET("serie-b.rss")
    Observable<SoccerNewsResponse> getBrazilianSeriesBNews();

    @GET("serie-c.rss")
    Observable<SoccerNewsResponse> getBrazilianSeriesCNews();

    @GET("serie-d.rss")
    Observable<SoccerNewsResponse> getBrazilianSeriesDNews();

    @GET("nordeste.rss")
    Observable<SoccerNewsResponse> getNortheastNews();

    @GET("neymar.rss")
    Observable<SoccerNewsResponse> getNeymarNews();

    @GET("cr7.rss")
    Observable<SoccerNewsResponse> getCR7News();

    @GET("messi.rss")
    Observable<SoccerNewsResponse> getMessiSocceNews();

    @GET("liga-europa.rss")
    Observable<SoccerNewsResponse> getEuropeLeagueNews();

    @GET("copa-verde.rss")
    Observable<SoccerNewsResponse> getGreenCupNews();

    @GET("copa-do-nordeste.rss")
    Observable<SoccerNewsResponse> getNortheastCupNews();

    @GET("melhor-futebol-do-mundo.rss")
    Observable<SoccerNewsResponse> getBestSoccerInTheWorldNews();

    @GET("libertadores.rss")
    Observable<SoccerNewsResponse> getLibertadoresNews();

    @GET("sul-americana.rss")
    Observable<SoccerNewsResponse> getSulAmericanCupNews();

    @GET("selecao-brasileira.rss")
    Observable<SoccerNewsResponse> getBrazilianWorldCupTeamNews();

    @GET("de-sola.rss")
    Observable<SoccerNewsResponse> getDeSolaNews();

    @GET("novatos.rss")
    Observable<SoccerNewsResponse> getBrazilNewCommersNews();
}
