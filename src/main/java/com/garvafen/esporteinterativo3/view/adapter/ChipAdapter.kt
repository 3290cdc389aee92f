/*
 * Shows subcategory models as chips and turns a tap on an unselected chip into a change of the
 * single selection. The selected flag lives on the shared models, so the click handler edits the
 * list the adapter reads, reports the new id and redraws every row from that state.
 */
package com.garvafen.esporteinterativo3.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.databinding.ComponentSubcategoryBinding
import com.gardelio.core.domain.estadio.content.SubCategoryModel

class ChipAdapter(
    val source: ArrayList<SubCategoryModel>,
    val callback: Callback
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        interface Callback {
            fun onSubcategorySelected(id: String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComponentSubcategoryBinding.inflate(LayoutInflater.from(parent.context))
        return ChipHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChipHolder).setup(source[position])
    }

    override fun getItemCount(): Int {
        return source.size
    }

    inner class ChipHolder(val binding: ComponentSubcategoryBinding): RecyclerView.ViewHolder(binding.root) {

        fun setup(subCategoryModel: SubCategoryModel) {
            binding.name.text = subCategoryModel.label
            binding.root.isSelected = subCategoryModel.isSelected
            binding.root.setOnClickListener {
                // A tap on the chip that is already selected does nothing, so the callback fires
                // only on a real change.
                if (!subCategoryModel.isSelected) {
                    // The loop clears the first selected model and stops, so it relies on at most
                    // one model being selected.
                    for (model in source) {
                        if (model.isSelected) {
                            model.isSelected = false
                            break
                        }
                    }
                    subCategoryModel.isSelected = true
                    callback.onSubcategorySelected(subCategoryModel.id)
                    // A full redraw is used because two rows change at once: the old chip and the
                    // new one.
                    notifyDataSetChanged()
                }
            }
        }

    }

}
