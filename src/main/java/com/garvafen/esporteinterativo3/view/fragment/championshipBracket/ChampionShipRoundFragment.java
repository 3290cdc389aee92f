/*
 * Shows one list of bracket matches in a vertical RecyclerView. newInstance packs the match list
 * and the screen history into the fragment's arguments Bundle, and onCreateView reads them back to
 * build a ChampionshipBracketAdapter. Because the data lives in the arguments rather than in
 * fields, it is still there when the system recreates the fragment. The matches travel as a
 * Serializable ArrayList, so each Match must be serializable for the Bundle to be saved.
 */
package com.garvafen.esporteinterativo3.view.fragment.championshipBracket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.databinding.FragmentChampionshipRoundBinding;
import com.garvafen.esporteinterativo3.view.adapter.home.teams.championshipBracket.ChampionshipBracketAdapter;
import com.garvafen.esporteinterativo3.view.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * One page of the championship bracket: the matches of one round (or one leg of it).
 */
public class ChampionShipRoundFragment extends BaseFragment {

    /**
     * Both keys are private, so newInstance and onCreateView are the only writer and reader of the
     * arguments and must keep using the same constants.
     */
    private static final String ARG_MATCHES = "ARG_MATCHES";
    private static final String ARG_SCREENS_HISTORY = "SCREENS_HISTORY";

    /**
     * A static factory stands in for a constructor with parameters because the platform recreates
     * fragments through the no-argument constructor and restores only the arguments Bundle.
     */
    public static ChampionShipRoundFragment newInstance(ArrayList<ChampionshipMatchesModel.Match> matches,
                                                        ArrayList<String> screenHistory) {
        ChampionShipRoundFragment fragment = new ChampionShipRoundFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MATCHES, matches);
        args.putStringArrayList(ARG_SCREENS_HISTORY, screenHistory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Covers the unchecked cast from the Serializable returned by getSerializable to the typed
     * list.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentChampionshipRoundBinding binding = FragmentChampionshipRoundBinding.inflate(inflater, container, false);
        // matches defaults to an empty list, so the adapter gets a non-null list when the
        // arguments or the key are missing. screenHistory stays null in that case and is passed on
        // as null.
        ArrayList<ChampionshipMatchesModel.Match> matches = new ArrayList<>();
        ArrayList<String> screenHistory = null;
        if (getArguments() != null) {
            if (getArguments().getSerializable(ARG_MATCHES) != null) {
                matches = (ArrayList<ChampionshipMatchesModel.Match>) getArguments().getSerializable(ARG_MATCHES);
            }
            screenHistory = getArguments().getStringArrayList(ARG_SCREENS_HISTORY);
        }
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(new ChampionshipBracketAdapter(matches, screenHistory));
        return binding.getRoot();
    }
}
