/*
 * Snapshot rendered by the search screen: null content means no search yet, and empty content
 * means no results.
 */
package com.garvafen.esporteinterativo3.view.search

import com.gardelio.core.domain.estadio.content.VODModel

data class SearchUiState(
        val loading: Boolean = false,
        val content: ArrayList<VODModel>? = null,
        val loadMore: Boolean = false,
        val error: Boolean = false
)
