/*
 * Renders the navigation drawer's rows from MenuDrawerObj entries and tracks which entry matches
 * the fragment on screen. updateAll walks the items in order, sets each one's selecionado flag
 * from getCurrentPosition, then calls notifyDataSetChanged so getView redraws every row. getView
 * styles a selected row with a visible marker line, red text, the selected background and the
 * selected icon from Utils. An unselected row gets a hidden line, the normal background and the
 * normal icon. Positions 0 to 2 map to fragment types, and any other position is never marked
 * selected.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.fragment.CategorieListFragment;
import com.garvafen.esporteinterativo3.fragment.CentraldoAssinanteFragment;
import com.garvafen.esporteinterativo3.fragment.HomeFragment;
import com.garvafen.esporteinterativo3.fragment.VodFragment;
import com.garvafen.esporteinterativo3.helpers.FragmentsManager;
import com.garvafen.esporteinterativo3.obj.MenuDrawerObj;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.utils.Utils;

import java.util.ArrayList;

public class MenuDrawerAdapter extends ArrayAdapter<MenuDrawerObj> {

    ArrayList<MenuDrawerObj> items;
    /**
     * Read once at construction and consulted on every getView to decide the icon index.
     */
    UserPreferences user;

    public MenuDrawerAdapter(Context context, ArrayList<MenuDrawerObj> grupo) {
        super(context, 0, grupo);
        items = grupo;
        // Kept alongside the ArrayAdapter so updateAll can change each entry's flag directly.
        user = UserPreferences.getInstance(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        MenuDrawerObj drawerObj = getItem(position);
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_menu_drawer, parent, false);

        TextView txt = ((TextView)rowView.findViewById(R.id.txt_menu_drawer));

        txt.setText(drawerObj.getNome());

        ImageView img = ((ImageView)rowView.findViewById(R.id.img_menu_drawer));

        View line = (View)rowView.findViewById(R.id.view_select_item);
        LinearLayout lyMenu = (LinearLayout)rowView.findViewById(R.id.ly_item_menu);

        // The icon index normally equals the row position but can differ from it, as below.
        int item = position;

        //logado
        if(user.isLogado() && position == 4){
            // For a logged-in user, the row at position 4 asks Utils for icon 6 instead of icon 4;
            // every other position keeps its own index.
            item = 6;
        }

        if(drawerObj.isSelecionado()){
            line.setVisibility(View.VISIBLE);
            txt.setTextColor(rowView.getResources().getColor(R.color.red));
            lyMenu.setBackgroundColor(rowView.getResources().getColor(R.color.bg_menu_selecionado));
            // The icon is set as the ImageView's background, not its source drawable.
            img.setBackgroundDrawable(Utils.getMenuIconSelected(rowView, item));
        }else{
            line.setVisibility(View.INVISIBLE);
            lyMenu.setBackgroundColor(rowView.getResources().getColor(R.color.bg_menu));
            img.setBackgroundDrawable(Utils.getMenuIcon(rowView, item));
        }

        return rowView;
    }

    /**
     * Answers whether drawer row position belongs to the given screen; for example, position 1 is
     * true for both CategorieListFragment and VodFragment, so either screen highlights that row.
     */
    public boolean getCurrentPosition(int position, FragmentsManager fragmentsManager) {
        switch (position) {
            case 0:
                return fragmentsManager instanceof HomeFragment;
            case 1:
                return (fragmentsManager instanceof CategorieListFragment || fragmentsManager instanceof VodFragment);
            case 2:
                return (fragmentsManager instanceof CentraldoAssinanteFragment);
        }

        return false;
    }

    public void updateAll(FragmentsManager fragmentsManager) {

        // Counts rows in list order so each item is matched to its drawer position.
        int x = 0;

        if (items != null) {

            for (MenuDrawerObj grupo : items) {
                if (getCurrentPosition(x, fragmentsManager))
                    grupo.setSelecionado(true);
                else
                    grupo.setSelecionado(false);

                x++;
            }
        }

        // Runs even when items is null, so the list still refreshes.
        notifyDataSetChanged();
    }
}
