/*
 * Wraps one list of CategoryModel entries, categorias, with plain accessors; the list is stored
 * and returned by reference, and toString prints it.
 */
package com.gardelio.core.domain;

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
