/*
 * Maps each club to the RSS file name of its news feed, a short code and a numeric team id. The
 * static lookup goes from that numeric id to the feed file name by scanning all constants in
 * declaration order.
 */
package com.garvafen.esporteinterativo3.api.model.rss;

public enum TeamRssEnum {

    AMERICA_MG("america-mg.rss", "AMG", 426),
    ATLETICO_MINEIRO ("atletico-mineiro.rss", "CAM", 9),
    BAHIA("bahia.rss", "BAH", 292),
    BOTAFOGO("botafogo.rss", "BOT", 13),
    CEARA("ceara.rss", "312", 312),
    CHAPECOENSE("chapecoense.rss", "CHA", 257),
    CORINTHIANS("corinthians.rss", "COR", 1),
    CRUZEIRO("cruzeiro.rss", "CRU", 10),
    FLAMENGO("flamengo.rss", "FLA", 14),
    FLUMINENSE("fluminense.rss", "FLU", 21),
    GREMIO("gremio.rss", "GRE", 17),
    INTERNACIONAL("internacional.rss", "INT", 12),
    PALMEIRAS ("palmeiras.rss", "PAL", 4),
    PARANA ("parana.rss", "PAR", 16),
    SPORT ("sport.rss", "SPR", 20),
    SAO_PAULO ("sao-paulo.rss", "SPA", 2),
    VASCO ("vasco.rss", "VAS", 5),
    VITORIA ("vitoria.rss", "VIT", 260),
    ATLETICO_GOIANIENSE ("atletico-goianiense.rss", "AGO", 248),
    AVAI ("avai.rss", "AVA", 311),
    CORITIBA("coritiba.rss", "CBA", 250),
    CRICIUMA("criciuma.rss", "CRI", 265),
    PAYSANDU("paysandu.rss", "PAY", 829),
    PONTEPRETA("pontepreta.rss", "PON", 210),
    ABC("abc.rss", "ABC", 295),
    CRB("crb.rss", "CRB", 313),
    JOINVILLE("joinville.rss", "JOI", 885),
    NAUTICO("nautico.rss", "NAU", 6),
    SANTA_CRUZ("santa-cruz.rss", "SCR", 245),

    ARSENAL("arsenal.rss", "ARS", 50),
    CHELSEA("chelsea.rss", "CHE", 23),
    LIVERPOOL("liverpool.rss", "LIV", 44),
    MANCHESTER_CITY("manchester-city.rss", "MCY", 395),
    MANCHESTER_UNITED("manchester-united.rss", "MAN", 22),

    BARCA("barca.rss", "BCL", 141),
    REAL_MADRID("real-madrid.rss", "RMA", 139),

    DORTMUND("dortmund.rss", "BDO", 369),
    BAYERN("bayern.rss", "BAY", 175),

    JUVE("juve.rss", "JUS", 507),

    PSG("psg.rss", "PSG", 391)
    ;

    /**
     * Holds only a file name such as flamengo.rss, not a full address.
     */
    private final String teamRssUrl;
    private final String teamApiAcronym;
    /**
     * The key used by getTeamRssUrlForTeamId; for example, 14 resolves to flamengo.rss.
     */
    private final int teamApiId;

    TeamRssEnum(String teamRssUrl, String teamApiAcronym, int teamApiId){
        this.teamRssUrl = teamRssUrl;
        this.teamApiAcronym = teamApiAcronym;
        this.teamApiId = teamApiId;
    }

    /**
     * Scans values() and returns the feed file name of the first constant whose id matches, so if
     * two constants shared an id the earlier one would win. An id that matches no constant, such
     * as 999, yields an empty string rather than null, so callers must test for emptiness.
     */
    public static String getTeamRssUrlForTeamId(int teamId){
        for (TeamRssEnum teamRssEnum : TeamRssEnum.values()) {
            if (teamRssEnum.getTeamApiId() == teamId) {
                return teamRssEnum.getTeamRssUrl();
            }
        }
        return "";
    }

    public String getTeamRssUrl() {
        return teamRssUrl;
    }

    public String getTeamApiAcronym() {
        return teamApiAcronym;
    }

    public int getTeamApiId() {
        return teamApiId;
    }
}
