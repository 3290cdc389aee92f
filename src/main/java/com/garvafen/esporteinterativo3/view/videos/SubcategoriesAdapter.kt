/*
 * Lists the subcategories of one category as cards, each showing its label over the parent
 * category's thumbnail, and reports taps to an optional callback. Positions index directly into
 * sub_categories, and getItemViewType returns TYPE_CATEGORY for every position, so
 * onCreateViewHolder always inflates the same card layout and holder type.
 */
package com.garvafen.esporteinterativo3.view.videos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.utils.Utils
import com.makeramen.roundedimageview.RoundedImageView
import com.nostra13.universalimageloader.core.ImageLoader
import com.gardelio.core.domain.estadio.content.CategoryNewModel
import com.gardelio.core.domain.estadio.content.SubCategoryModel

class SubcategoriesAdapter(
    val categories: CategoryNewModel,
    val callback: Callback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TYPE_FAVORITES = 1
    val TYPE_CATEGORY = 2


    /**
     * Inner, so setup can read the adapter's categories and callback.
     */
    inner class SubcategoryViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTextTitle: TextView? = null
        var mLayout: View? = null

        var mBackgroundImageView: RoundedImageView? = null

        init {
            mTextTitle = itemView.findViewById(R.id.txtCategorieTitle)
            mLayout = itemView.findViewById(R.id.categoryLayout)
            mBackgroundImageView = itemView.findViewById(R.id.backgroundImageView)
        }

        /**
         * Called on each bind, so a recycled holder's label and listener are replaced with those
         * of the subcategory now shown.
         */
        fun setup(subcategory: SubCategoryModel) {
            mTextTitle?.text = subcategory.label

            // The image comes from the parent category, not the subcategory, so every card gets
            // the same thumbnail; a null or empty thumbnail skips the load.
            if (!categories.thumbnail.isNullOrEmpty()) {
                ImageLoader.getInstance().displayImage(
                    categories.thumbnail,
                    mBackgroundImageView,
                    Utils.getDefaultImageOptions()
                )
            }

            mLayout?.setOnClickListener {
                // With a null callback the tap does nothing.
                callback?.onClick(subcategory)
            }
        }
    }

    companion object {
        interface Callback {
            fun onClick(subcategory: SubCategoryModel)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.vh_categories, parent, false)

        return SubcategoryViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        if (holder is SubcategoryViewHolder) {
            // Holders of any other type are left unbound.
            holder.setup(categories.sub_categories[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_CATEGORY
    }

    /**
     * An empty sub_categories list shows no cards.
     */
    override fun getItemCount(): Int {
        return categories.sub_categories.size
    }
}
