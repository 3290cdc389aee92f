/*
 * Search screen. BuscaTextWatcher is attached to the search input and reports search events back
 * to this activity, which passes each term to the results fragment declared in the layout. init
 * must run before setupToolbar and before the watcher is attached, since both use the views it
 * binds.
 */
package com.garvafen.esporteinterativo3.activity;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.WindowManager;
import android.widget.EditText;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.fragment.PesquisarFragment;
import com.garvafen.esporteinterativo3.helpers.BuscaTextWatcher;
import com.garvafen.esporteinterativo3.helpers.SuperActivity;

public class BuscaActivity extends SuperActivity implements BuscaTextWatcher.OnSearchEventListener {
	private final String TAG = BuscaActivity.class.getSimpleName();

	PesquisarFragment pesquisarFragment;
	Toolbar toolbar;
	EditText searchInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_busca);

		init();
		setupToolbar();

		BuscaTextWatcher buscaTextWatcher = new BuscaTextWatcher();
		buscaTextWatcher.setOnSearchEventListener(this);

		searchInput.addTextChangedListener(buscaTextWatcher);
	}

	protected void init() {
		pesquisarFragment = (PesquisarFragment) getSupportFragmentManager().findFragmentById(R.id.listResults);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		searchInput = (EditText)findViewById(R.id.searchInput);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reapplied on every resume, so the keyboard is requested each time the screen comes back
		// to the foreground.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	void setupToolbar() {
		setTitle("Busca");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void searchFor(String term) {
		// The term comes from BuscaTextWatcher; the fragment runs the search and shows the
		// results.
		pesquisarFragment.searchTerm(term);
	}

}
