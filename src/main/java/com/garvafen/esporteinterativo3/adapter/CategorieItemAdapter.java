/*
 * Builds one list row per CategoryModel, inflating item_list_categorie and showing the category's
 * name in its label. The resource id passed to ArrayAdapter is 0 because getView inflates its own
 * layout and never relies on the default one. A ViewHolder with the label is stored as the row's
 * tag.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.CategoryModel;

import java.util.ArrayList;

public class CategorieItemAdapter extends ArrayAdapter<CategoryModel> {

    public CategorieItemAdapter(Context context, ArrayList<CategoryModel> categories) {
        super(context, 0, categories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CategoryModel categorieObj = getItem(position);

        // Inflating against parent without attaching lets the row take its layout params from the
        // list.
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_categorie, parent, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.categorieName = (TextView)rowView.findViewById(R.id.categorie_label);
        rowView.setTag(viewHolder);

        TextView name = (TextView) viewHolder.categorieName;

        name.setText(categorieObj.getNome());

        return rowView;
    }

    static class ViewHolder {
        TextView categorieName;
    }
}
