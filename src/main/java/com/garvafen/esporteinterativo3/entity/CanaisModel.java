/*
 * Holds an array of CanalObj entries behind a plain getter and setter that pass the array
 * reference through unchanged.
 */
package com.garvafen.esporteinterativo3.entity;

import com.garvafen.esporteinterativo3.obj.CanalObj;

public class CanaisModel {
    private CanalObj[] canais;

    public CanalObj[] getCanais() {
        return canais;
    }

    public void setCanais(CanalObj[] canais) {
        this.canais = canais;
    }
}
