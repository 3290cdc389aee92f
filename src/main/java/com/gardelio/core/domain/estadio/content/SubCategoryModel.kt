/*
 * Labelled subcategory whose mutable isSelected flag starts unselected and tracks selection.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class SubCategoryModel(
    val id: String,
    val label: String,
    var isSelected: Boolean = false
) : Serializable
