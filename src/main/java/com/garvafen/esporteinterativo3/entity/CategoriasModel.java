/*
 * Wraps a list of CategoryModel from the core domain package, with accessors that pass the list
 * reference straight through and a toString that prints the list.
 */
package com.garvafen.esporteinterativo3.entity;

import com.gardelio.core.domain.CategoryModel;

import java.util.List;

public class CategoriasModel {

    private List<CategoryModel> categorias;

    public List<CategoryModel> getCategorias() {
        return categorias;
    }

    public void setCategorias(List<CategoryModel> categorias) {
        this.categorias = categorias;
    }

    @Override
    public String toString() {
        return "CategoriasModel{" +
                "categorias=" + categorias +
                '}';
    }
}
