/*
 * Gson-bound response holding an array of championships, each carrying its teams. Championships
 * and teams compare equal and hash by numeric id alone, so sets and maps treat two entries with
 * the same id as one, whatever their name or image.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.google.gson.annotations.SerializedName;
import com.garvafen.esporteinterativo3.R;

import java.io.Serializable;

public class ChampionshipResponseModel {
    
    /**
     * If the key is absent, Gson leaves this array null.
     */
    @SerializedName("campeonato")
    public ChampionshipModel[] championships;

    public static class ChampionshipModel implements Serializable {
        @SerializedName("idCampeonato")
        public int id;
        @SerializedName("nomeCampeonato")
        public String name;
        @SerializedName("imagemCampeonato")
        public String imageURL;
        @SerializedName("times")
        public TeamModel[] teams;


        @Override
        public boolean equals(Object obj) {
            return obj.getClass().equals(ChampionshipModel.class) && ((ChampionshipModel) obj).id == id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }

    public static class TeamModel implements Serializable {
        /**
         * The alternate name lets Gson fill the field from either key spelling, so responses that
         * use either form map onto the same model.
         */
        @SerializedName(value = "idTime", alternate = "id_time")
        public int id;

        @SerializedName(value = "nomeTime", alternate = "time")
        public String name;
        @SerializedName("siglaTime")
        public String sigla;
        @SerializedName(value = "imagemTime", alternate = "imagem_time")
        public String imageURL;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object obj) {
            return obj.getClass().equals(TeamModel.class) && ((TeamModel) obj).id == id;
        }

        @Override
        public int hashCode() {
            return id;
        }

        /**
         * Picks a branch from the id modulo 3, and every branch returns the same placeholder
         * drawable. For example, id 7 gives index 1. A negative id gives a negative remainder,
         * which falls to the default branch.
         */
        public int randomLogo() {
            int index = (hashCode() % 3);
            switch (index) {
                case 1:
                    return R.drawable.ic_placeholder_myteams;
                case 2:
                    return R.drawable.ic_placeholder_myteams;
                default:
                    return R.drawable.ic_placeholder_myteams;
            }
        }
    }
}
