/*
 * Runs a video search and lists the results. searchTerm sends a BuscaRequest for the given term,
 * stores the returned array in videos, and shows it through a PesquisaAdapter. A null result, an
 * empty result or a failure shows a "no video found" message instead. Tapping a row starts the
 * video activity for that row's id and finishes the host activity. searchTerm touches the views,
 * so it must be called after onCreateView has run.
 */
package com.garvafen.esporteinterativo3.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.activity.video.DMVideoActivity;
import com.garvafen.esporteinterativo3.adapter.PesquisaAdapter;
import com.garvafen.esporteinterativo3.helpers.FragmentsManager;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.requests.BuscaRequest;

public class PesquisarFragment extends FragmentsManager {
    private View view;
    private TextView txtError;
    private ProgressBar progress;
    private ListView lstResultadoPesquisa;
    private VODVideoModel[] videos;
    private int vod_id = -1;

    public PesquisarFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        view = inflater.inflate(R.layout.fragment_pesquisar, container, false);

        initView();
        analyticsEventos.setScreenName("Busca");

        return view;
    }

    /**
     * The error text starts hidden. Clicks index videos by position, and the adapter is built from
     * that same array, so a row's position always refers to the video it shows.
     */
    private void initView() {
        txtError = (TextView) view.findViewById(R.id.txt_error);
        txtError.setVisibility(View.GONE);
        lstResultadoPesquisa = (ListView) view.findViewById(R.id.lstResultadoPesquisa);
        lstResultadoPesquisa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ((SuperActivity) getActivity()).startDMVideoActivity(null, "" + videos[position].getId(), DMVideoActivity.class);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each call replaces videos with the new result. getActivity must be non-null when this is
     * called, because the application context is taken from it.
     */
    public void searchTerm(String search) {
        BuscaRequest request = new BuscaRequest(getActivity().getApplicationContext(), new Listeners.BuscaListener() {
            @Override
            public void onSuccess(VODVideoModel[] obj) {

                videos = obj;

                // A null array and an empty array are handled the same way: the message is shown
                // and the list is hidden.
                if (videos == null || videos.length == 0) {

                    txtError.setText("Nenhum vídeo encontrado.");
                    txtError.setVisibility(View.VISIBLE);
                    lstResultadoPesquisa.setVisibility(View.GONE);
                }  else  {

                    // The adapter needs the activity. If the fragment has been detached, the
                    // callback returns here, leaving the previous list on screen and skipping the
                    // analytics update.
                    if (getActivity() == null)
                        return;

                    PesquisaAdapter adapter = new PesquisaAdapter(getActivity(), videos);

                    lstResultadoPesquisa.setAdapter(adapter);
                    lstResultadoPesquisa.setVisibility(View.VISIBLE);
                    txtError.setVisibility(View.GONE);

                }
                if (analyticsEventos != null)
                    analyticsEventos.setScreenName("Resultado de Busca");
            }

            @Override
            public void onFailure(String error) {
                // A failed request shows the same message as an empty result.
                txtError.setText("Nenhum vídeo encontrado.");
                lstResultadoPesquisa.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        }, search);

        request.enviar();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
