/*
 * Wraps the busca array of VODVideoModel entries, returned by getVods.
 */
package com.garvafen.esporteinterativo3.api.model;

import com.gardelio.core.domain.VODVideoModel;

import java.io.Serializable;

public class SearchResponseModel implements Serializable {

	private VODVideoModel[] busca;
	
	
	public VODVideoModel[] getVods() {
		return busca;
	}
}
