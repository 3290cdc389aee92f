/*
 * Read-only vote tally for a match: the id, name and vote count for each of two teams plus the
 * user's vote, read from the response's own field names.
 */
package com.garvafen.esporteinterativo3.api.model;

public class MatchCheerModel {

    private int time_a_votos;
    private int time_a_id;
    private String time_a_nome;

    private int time_b_votos;
    private int time_b_id;
    private String time_b_nome;

    private int voto_usuario;

    public int getTeamAId() {
        return time_a_id;
    }

    public String getTeamAName() {
        return time_a_nome;
    }

    public int getTeamAVotes() {
        return time_a_votos;
    }

    public int getTeamBId() {
        return time_b_id;
    }

    public String getTeamBName() {
        return time_b_nome;
    }

    public int getTeamBVotes() {
        return time_b_votos;
    }

    public int getUserVote() {
        return voto_usuario;
    }
}
