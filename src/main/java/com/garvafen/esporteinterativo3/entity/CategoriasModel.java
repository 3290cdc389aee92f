package com.garvafen.esporteinterativo3.entity;

import com.garvafen.esporteinterativo3.obj.CategoriaObj;

import java.util.List;

/**
 * Wraps the category list. getCategorias returns null, not an empty list, until set.
 */
public class CategoriasModel {

    private List<CategoriaObj> categorias;

    public List<CategoriaObj> getCategorias() {
        return categorias;
    }

    public void setCategorias(List<CategoriaObj> categorias) {
        this.categorias = categorias;
    }

    @Override
    public String toString() {
        return "CategoriasModel{" +
                "categorias=" + categorias +
                '}';
    }
}
