/*
 * Wraps the list of categories under the key categorias; the list stays null until set, and
 * toString labels itself CategoriasModel.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.util.List;

public class CategoriesModel {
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
