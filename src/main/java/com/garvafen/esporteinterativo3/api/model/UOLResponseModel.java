/*
 * Carries a single url on top of DefaultRest, readable through getUrl.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.DefaultRest;

import java.io.Serializable;

public class UOLResponseModel extends DefaultRest implements Serializable {
    
	private String url;

	public String getUrl() {
		return url;
	}
}
