/*
 * Serializable type whose only state is the public nome field.
 */
package com.gardelio.core.domain;

import java.io.Serializable;

public class CDN implements Serializable {

    public String nome;
}
