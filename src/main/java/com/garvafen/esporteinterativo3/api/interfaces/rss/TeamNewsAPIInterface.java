/*
 * Declares Retrofit GET endpoints for single-team RSS feeds, each returning an Observable of the
 * parsed SoccerNewsResponse. One method takes the file name as a string, so any feed can be
 * reached from data. Each of the rest hard-codes one file name. Both kinds resolve against the
 * base URL of the Retrofit instance that builds this interface, so a fixed method and the string
 * form can reach the same feed.
 */
package com.garvafen.esporteinterativo3.api.interfaces.rss;

import com.garvafen.esporteinterativo3.api.model.rss.SoccerNewsResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * News feeds of single teams ("<slug>.rss", see TeamRssEnum), relative to the RSS host.
 */
public interface TeamNewsAPIInterface {

    /**
     * The whole relative path comes from teamUrl, so the caller passes the full file name with its
     * suffix: "santos.rss" requests the same feed as getSantosNews. With encoded = true Retrofit
     * inserts the string as given, without percent-encoding it. A value containing "/" therefore
     * adds path segments, and spaces or reserved characters must already be encoded. A null
     * teamUrl makes Retrofit throw when the call is built.
     */
    @GET("{teamUrl}")
    Observable<SoccerNewsResponse> getNewsForTeamUrl(@Path(value = "teamUrl", encoded = true) String teamUrl);

    /**
     * Each fixed method below requests the same URL as getNewsForTeamUrl called with the string in
     * its own annotation.
     */
    @GET("america-mg.rss")
    Observable<SoccerNewsResponse> getAmericaMgNews();

    @GET("atletico-mineiro.rss")
    Observable<SoccerNewsResponse> getAtleticoMineiroNews();

    @GET("atletico-paranaense.rss")
    Observable<SoccerNewsResponse> getAtleticoParanaenseNews();

    @GET("bahia.rss")
    Observable<SoccerNewsResponse> getBahiaNews();

    @GET("botafogo.rss")
    Observable<SoccerNewsResponse> getBotafogoNews();

    @GET("ceara.rss")
    Observable<SoccerNewsResponse> getCearaNews();

    @GET("chapecoense.rss")
    Observable<SoccerNewsResponse> getChapecoenseNews();

    @GET("corinthians.rss")
    Observable<SoccerNewsResponse> getCorinthiansNews();

    @GET("cruzeiro.rss")
    Observable<SoccerNewsResponse> getCruzeiroNews();

    @GET("flamengo.rss")
    Observable<SoccerNewsResponse> getFlamengoNews();

    @GET("fluminense.rss")
    Observable<SoccerNewsResponse> getFluminenseNews();

    @GET("gremio.rss")
    Observable<SoccerNewsResponse> getGremioNews();

    @GET("internacional.rss")
    Observable<SoccerNewsResponse> getInternacionalNews();

    @GET("palmeiras.rss")
    Observable<SoccerNewsResponse> getPalmeirasNews();

    @GET("parana.rss")
    Observable<SoccerNewsResponse> getParanaNews();

    @GET("santos.rss")
    Observable<SoccerNewsResponse> getSantosNews();

    @GET("sport.rss")
    Observable<SoccerNewsResponse> getSportNews();

    @GET("sao-paulo.rss")
    Observable<SoccerNewsResponse> getSaoPauloNews();

    @GET("vasco.rss")
    Observable<SoccerNewsResponse> getVascoNews();

    @GET("vitoria.rss")
    Observable<SoccerNewsResponse> getVitoriaNews();

    @GET("atletico-goianiense.rss")
    Observable<SoccerNewsResponse> getAtleticoGoianienseNews();

    @GET("avai.rss")
    Observable<SoccerNewsResponse> getAvaiNews();

    @GET("coritiba.rss")
    Observable<SoccerNewsResponse> getCoritibaNews();

    @GET("criciuma.rss")
    Observable<SoccerNewsResponse> getCriciumaNews();

    /**
     * This file name has no hyphen, unlike the other multi-word names here. A hyphenated string
     * passed to getNewsForTeamUrl would request a different file.
     */
    @GET("pontepreta.rss")
    Observable<SoccerNewsResponse> getPontePretaNews();

    @GET("abc.rss")
    Observable<SoccerNewsResponse> getABCNews();

    @GET("crb.rss")
    Observable<SoccerNewsResponse> getCRBNews();

    @GET("joinville.rss")
    Observable<SoccerNewsResponse> getJoinvilleNews();

    @GET("santa-cruz.rss")
    Observable<SoccerNewsResponse> getSantaCruzNews();

    @GET("arsenal.rss")
    Observable<SoccerNewsResponse> getArsenalNews();

    @GET("liverpool.rss")
    Observable<SoccerNewsResponse> getLiverPoolNews();

    @GET("manchester-city.rss")
    Observable<SoccerNewsResponse> getManchesterCityNews();

    @GET("manchester-united.rss")
    Observable<SoccerNewsResponse> getManchesterUnitedNews();

    @GET("barca.rss")
    Observable<SoccerNewsResponse> getBarcaNews();

    @GET("real-madrid.rss")
    Observable<SoccerNewsResponse> getRealMadridNews();

    @GET("dortmund.rss")
    Observable<SoccerNewsResponse> getDortmundNews();

    @GET("bayern.rss")
    Observable<SoccerNewsResponse> getBayernNews();

    @GET("juve.rss")
    Observable<SoccerNewsResponse> getJuventusNews();

    @GET("psg.rss")
    Observable<SoccerNewsResponse> getPSGNews();
}
