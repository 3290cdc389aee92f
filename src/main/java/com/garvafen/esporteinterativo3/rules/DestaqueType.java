/*
 * Maps highlight type strings to enum values and back, with exact, case-sensitive matching. null
 * or any unknown string maps to NENHUM, whose getNameType returns null.
 */
package com.garvafen.esporteinterativo3.rules;

public enum DestaqueType {
    CANAL("Canal"),VOD("Video"),URL("Url"),NENHUM(null);

    private DestaqueType(String nameType) {
        this.type = nameType;
    }

    private String type;

    public String getNameType() {
        return this.type;
    }

    public static DestaqueType getDestaqueType(String type){

        if(type==null)return DestaqueType.NENHUM;
        switch (type) {

            case "Canal":
                return DestaqueType.CANAL;

            case "Video":
                return DestaqueType.VOD;
            case "Url":
                return DestaqueType.URL;

            default:
                return DestaqueType.NENHUM;


        }

    }
}
