/*
 * Serializable category holding its subcategories; text fields default to empty strings and
 * show_menu to false.
 */
package com.gardelio.core.domain.estadio.content

import java.io.Serializable

class CategoryNewModel(
    val id: String? = "",
    val label: String? = "",
    val icon: String? = "",
    val thumbnail: String? = "",
    val show_menu: Boolean = false,
    val sub_categories: ArrayList<SubCategoryModel>
): Serializable {
}
