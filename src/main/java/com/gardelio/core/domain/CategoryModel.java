/*
 * A serializable category: a nullable Integer id and a name, with getters only.
 */
package com.gardelio.core.domain;

import java.io.Serializable;

public class CategoryModel implements Serializable {

    private Integer id;
    private String nome;

    public Integer getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }
}
