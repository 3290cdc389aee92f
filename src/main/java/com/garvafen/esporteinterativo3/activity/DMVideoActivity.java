/*
 * Shows one video screen. onStart builds the views and requests the video named by the "videoid"
 * intent extra. On success the response is stored in videoModel, and carregaTela fills the title,
 * description, comments, three horizontal video lists, the banner, analytics and the saved
 * last-viewed preferences. It then calls validaPlayer to load the player. The player view follows
 * the activity lifecycle: it is resumed and paused with the activity and destroyed on stop and on
 * destroy. The comments and related tabs share their state through the left tab's indicator view,
 * which configureView reads again after a rotation.
 */
package com.garvafen.esporteinterativo3.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.adapter.RVVideosAdapter;
import com.garvafen.esporteinterativo3.analytics.TagManagerUtil;
import com.garvafen.esporteinterativo3.entity.CanalModel;
import com.garvafen.esporteinterativo3.entity.VideoModel;
import com.garvafen.esporteinterativo3.helpers.FaceCommentsActivityManager;
import com.garvafen.esporteinterativo3.helpers.PushWooshUtils;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.listener.RecycleViewOnItemClickListener;
import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.garvafen.esporteinterativo3.preferences.UserPreferences;
import com.garvafen.esporteinterativo3.requests.CanaisRequest;
import com.garvafen.esporteinterativo3.requests.VideoRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.garvafen.esporteinterativo3.widget.DMWebVideoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

public class DMVideoActivity extends FaceCommentsActivityManager{

	private static final String TAG = "DMVideoFragment";
	/**
	 * Null until the video request succeeds; every screen-filling method after that, and the
	 * banner and share handlers, read the video's data from here.
	 */
	private VideoModel videoModel;

	private RecyclerView videosRelacionados;
	private RelativeLayout rlAbaEsquerda, rlAbaDireita;
	private View vAbaEsquerda, vAbaDireita;
	private RelativeLayout rlComentarios, rlPlayer;

	private LinearLayout lyDmVideosVistos;
	private RelativeLayout lyPlaceHolder;
	private ImageView placeHolder;
	private TextView txtComentarios, txtRelcionados;
	private LinearLayout lyVideosImperdiveis;

	/**
	 * Default to empty strings so the tag-manager calls get a value even when there is no user;
	 * onResume refreshes them from the user object.
	 */
	private String email="";
	private String usrId = "";
	private String usrStatus = "";
	private TextView txtDescricao;
	private ProgressBar progress;
	private DMWebVideoView dmWebVideoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dmvideo);

		customActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, not only the first, so returning from a stopped state rebinds the
		// views and sends the video request again.
		initview();

	}

	@Override
	public void onResume() {
		super.onResume();
		// dmWebVideoView is not null here because onStart, which runs initview, always comes
		// before onResume.
		dmWebVideoView.onResume();

		checkUserTim();

		// Email and status are copied only when present, so a missing value keeps the previous or
		// empty string instead of null.
		if (user != null){
			usrId = String.valueOf(user.getId());
			if(user.getEmail() != null) {
				email = user.getEmail();
			}
			if(user.getUserStatus() != null) {
				usrStatus = user.getUserStatus().name();
			}
		}
	}

	@Override
	public void onPause() {
		dmWebVideoView.onPause();
		super.onPause();
	}

	@Override
	public void onStop() {
		// The player is torn down on every stop, which is why initview in onStart has to load the
		// video again.
		dmWebVideoView.destroyVideo();
		super.onStop();
	}

	@Override
	public void onDestroy(){
		if(user != null){
			try {
				// A value like "A_B_" splits into two entries, because String.split drops trailing
				// empty strings; any exception, such as a null last category, is ignored so
				// destruction goes on.
				new PushWooshUtils(DMVideoActivity.this).sendCategoryFlag(new ArrayList<>(Arrays.asList(user.getLastCategory().split("_"))));
			}catch(Exception e){
			}
		}
		try {
			// Called a second time after onStop; the try keeps a failure here from skipping
			// super.onDestroy.
			dmWebVideoView.destroyVideo();
		} catch (Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/***********************************
	 ************ METODOS **************
	 ***********************************/

	private void initBanner() {
		Utils.dLog("Banner - InitBanner");
		// Banner de video
		ImageView ivBannerLigaDosCampeoes = (ImageView) findViewById(R.id.bannerLigaDosCampeoes);
		// The banner shows only when Utils.ehVazio reports its image as not empty; otherwise it is
		// removed from the layout with GONE.
		if (!Utils.ehVazio(videoModel.getBanner().getImagem())){
			Utils.dLog("Banner - Banner n vazio");
			ivBannerLigaDosCampeoes.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(videoModel.getBanner().getImagem(), ivBannerLigaDosCampeoes, Utils.getDefaultImageOptions());
			ivBannerLigaDosCampeoes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ClickBannerLigaDosCampeoes();
				}
			});
		} else {
			Utils.dLog("Banner - Banner vazio");
			ivBannerLigaDosCampeoes.setVisibility(View.GONE);
		}
	}

	private void initview(){

		rlPlayer = (RelativeLayout)findViewById(R.id.frame_player);
		dmWebVideoView = (DMWebVideoView)findViewById(R.id.dmWebVideo);
		progress = (ProgressBar)findViewById(R.id.progress);

		rlAbaEsquerda = (RelativeLayout)findViewById(R.id.rlVideosGratisAbaEsquerda);
		rlAbaDireita = (RelativeLayout)findViewById(R.id.rlVideoGratisAbaDireita);
		vAbaEsquerda = findViewById(R.id.view_video_gratis_aba_esquerda);
		vAbaDireita = findViewById(R.id.view_video_gratis_aba_direita);

		rlComentarios = (RelativeLayout)findViewById(R.id.ly_video_gratis_comentarios);
		videosRelacionados = (RecyclerView)findViewById(R.id.rv_video_relacionados);
		// Each of the three video lists uses a horizontal LinearLayoutManager; without a layout
		// manager a RecyclerView shows no items.
		videosRelacionados.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		videosRelacionados.setLayoutManager(llm);

		lyPlaceHolder = (RelativeLayout) findViewById(R.id.ly_player);
		placeHolder = (ImageView)findViewById(R.id.img_place_holder);
		lyVideosImperdiveis = (LinearLayout)findViewById(R.id.frame_video_relacionados);
		lyDmVideosVistos = (LinearLayout)findViewById(R.id.ly_dmvideos_maisvistos);

		txtComentarios = (TextView)findViewById(R.id.txt_dmvideo_comentarios);
		txtRelcionados = (TextView)findViewById(R.id.txt_dmvideos_relacionados);
		txtDescricao = (TextView)findViewById(R.id.txtDescricaoVideo);

		// The placeholder covers the player for logged-out users, and tapping it opens the login
		// screen; for logged-in users validaPlayer hides it.
		lyPlaceHolder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!user.isLogado()){
					Intent it = new Intent(getApplicationContext(), LoginRedesSociaisActivity.class);
					startActivity(it);
				}
			}
		});

		rlAbaEsquerda.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updateAbas(true);
			}
		});

		rlAbaDireita.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				updateAbas(false);
			}
		});

		// The left tab, comments, is selected by default before any data arrives.
		updateAbas(true);

		// Requires the launching intent to carry extras; the id is passed on unchanged to the
		// request.
		buscaInformacoesVideo(getIntent().getExtras().getString("videoid"));


	}

	/**
	 * true selects the left tab, which shows comments and hides the related list; false does the
	 * reverse. vAbaEsquerda's visibility records the choice for configureView.
	 */
	private void updateAbas(boolean esquerda){

		if(esquerda){
			txtRelcionados.setTextColor(getResources().getColor(R.color.bg_menu_text));
			txtComentarios.setTextColor(getResources().getColor(android.R.color.black));
			rlAbaEsquerda.setBackgroundResource(R.drawable.ic_aba_select_left);
			rlAbaDireita.setBackgroundResource(R.drawable.ic_aba_unselect_right);

			vAbaEsquerda.setVisibility(View.VISIBLE);
			vAbaDireita.setVisibility(View.INVISIBLE);

			rlComentarios.setVisibility(View.VISIBLE);
			videosRelacionados.setVisibility(View.GONE);

		}else{
			txtComentarios.setTextColor(getResources().getColor(R.color.bg_menu_text));
			txtRelcionados.setTextColor(getResources().getColor(android.R.color.black));
			rlAbaEsquerda.setBackgroundResource(R.drawable.ic_aba_unselect_left);
			rlAbaDireita.setBackgroundResource(R.drawable.ic_aba_select_right);

			vAbaEsquerda.setVisibility(View.INVISIBLE);
			vAbaDireita.setVisibility(View.VISIBLE);

			rlComentarios.setVisibility(View.GONE);
			videosRelacionados.setVisibility(View.VISIBLE);
		}

	}

	private void carregaTela(){

		if(videoModel != null){

			// Categories "A" and "B" give "A_B_" from categoriasFormatado, and removing every
			// underscore makes the title "AB".
			getToolbar().setTitle(categoriasFormatado().replace("_", ""));
			ImageLoader.getInstance().displayImage(videoModel.getImagem(), placeHolder, Utils.getDefaultImageOptions());
			txtDescricao.setText(videoModel.getTitulo());
			initComentarios(videoModel.getUrl_facebook());

			// Each list method checks its own array for null or empty before building an adapter.
			initRelacionados();
			initImperdiveis();
			initMaisVistos();

			// iniciando banner
			initBanner();

			TagManagerUtil.openContent(categoriasFormatado(), "video", videoModel.getTitulo(),
					email, usrStatus, usrId,
					utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(),
					utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(), utmPreferences.getUtm_content());

			try {
				// A failure while saving is only logged, so the player still loads below.
				UserPreferences.getInstance().saveLastVideoName(videoModel.getTitulo());
				UserPreferences.getInstance().saveLastVideoType("video");
				UserPreferences.getInstance().saveLastCategory(categoriasFormatado());
			} catch (Exception e){
				Log.i(TAG, e.getMessage());
			}

			// Last step, after the analytics event and the saved preferences, so the player starts
			// only once the screen is filled.
			validaPlayer();
		}
	}

	/**
	 * Joins the category map's values, in its key iteration order, each followed by "_". On an
	 * exception the text built so far is returned, and with no categories the result is an empty
	 * string.
	 */
	private String categoriasFormatado(){
		String categoriasFormated = "";
		try {
			for(Integer key :videoModel.getCategorias().keySet()){
				categoriasFormated += (String)videoModel.getCategorias().get(key) +"_";
			}
		}catch(Exception e){
			Log.e(TAG, e.getMessage());
		}
		return categoriasFormated;
	}

	private void initRelacionados(){
		// When there are no related videos the method returns, leaving the list with no adapter.
		if(videoModel.getVideos_relacionados() == null || videoModel.getVideos_relacionados().length == 0)
			return;

		RVVideosAdapter rVadapter = new RVVideosAdapter(videoModel.getVideos_relacionados(), new RecycleViewOnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				// A tap opens a new instance of this activity for the tapped item's id.
				startDMVideoActivity(view, String.valueOf(videoModel.getVideos_relacionados()[position].getId()), DMVideoActivity.class);
			}
		});
		videosRelacionados.setAdapter(rVadapter);
	}

	private void initImperdiveis(){

		// Unlike the related list, this section and the most-viewed one are hidden entirely when
		// they are empty.
		if(videoModel.getVideos_gratis() == null || videoModel.getVideos_gratis().length == 0) {
			lyVideosImperdiveis.setVisibility(View.GONE);
			return;
		} else {
			lyVideosImperdiveis.setVisibility(View.VISIBLE);
		}

		RecyclerView rvVideos = (RecyclerView)findViewById(R.id.rv_video_imperdiveis);
		rvVideos.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvVideos.setLayoutManager(llm);

		RVVideosAdapter rVadapter = new RVVideosAdapter(videoModel.getVideos_gratis(), new RecycleViewOnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				startDMVideoActivity(view, String.valueOf(videoModel.getVideos_gratis()[position].getId()), DMVideoActivity.class);
			}
		});
		rvVideos.setAdapter(rVadapter);

		TextView txtVideoGratis = (TextView)findViewById(R.id.txt_videos_imperdiveis);
		// The section heading depends on login state: one string for logged-in users, the
		// free-videos one otherwise.
		if(user.isLogado()){
			txtVideoGratis.setText(getResources().getString(R.string.home_imperdiveis));
		}else{
			txtVideoGratis.setText(getResources().getString(R.string.home_videos_gratis));
		}

	}

	private void initMaisVistos(){

		if(videoModel.getVideos_mais_vistos() == null || videoModel.getVideos_mais_vistos().length == 0) {
			lyDmVideosVistos.setVisibility(View.GONE);
			return;
		} else {
			lyDmVideosVistos.setVisibility(View.VISIBLE);
		}

		RecyclerView rvVideos = (RecyclerView)findViewById(R.id.rv_video_mais_vistos);
		rvVideos.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvVideos.setLayoutManager(llm);

		RVVideosAdapter rVadapter = new RVVideosAdapter(videoModel.getVideos_mais_vistos(), new RecycleViewOnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				startDMVideoActivity(view, String.valueOf(videoModel.getVideos_mais_vistos()[position].getId()), DMVideoActivity.class);
			}
		});
		rvVideos.setAdapter(rVadapter);
	}

	/**
	 * Sends the video request; the listener runs with the response and either fills the screen or
	 * handles the error.
	 */
	private void buscaInformacoesVideo(String numVideo){
		VideoRequest request  = new VideoRequest(this, new Listeners.VideosListener() {
			@Override
			public void onSuccess(VideoModel response) {
				progress.setVisibility(View.INVISIBLE);
				videoModel = response;
				// The progress bar is hidden before carregaTela, so it stays hidden even if
				// filling the screen fails.
				carregaTela();

			}

			@Override
			public void onFailure(String error,boolean userUnauthorized) {
				boolean mostrouAlerta = false;
				try {
					progress.setVisibility(View.INVISIBLE);
					// Only this exact message, compared ignoring case, shows a dialog whose close
					// button goes back; any other error skips the dialog.
					if (error.equalsIgnoreCase("N\u00e3o encontrado.")) {
						AlertUtil.showDialogAlert(DMVideoActivity.this, error, null, null, getResources().getString(R.string.alerta_btn_fechar), new AlertUtil.AlertListener() {
							@Override
							public void onClickPositive() {
								onBackPressed();
							}
						});
						mostrouAlerta = true;
					}
				} catch (Exception e){
					e.printStackTrace();
				}
				finally {
					// Runs after any error that showed no dialog, including an exception thrown
					// while showing it, so the activity closes instead of staying on a blank
					// screen.
					if (!mostrouAlerta) {
						DMVideoActivity.this.finish();
					}
				}


			}
		}, numVideo);
		request.enviar(null);

	}

	/**
	 * Sends the view analytics only when a title exists, then loads the player in one of two ways
	 * depending on login state.
	 */
	private void validaPlayer(){

		//Analytics
		if(analyticsEventos != null && videoModel != null && !Utils.ehVazio(videoModel.getTitulo())) {
			analyticsEventos.setScreenName("VOD - " + videoModel.getTitulo());
			analyticsEventos.assistiuVODEvent(videoModel.getTitulo());
		}

		// Logged-out users get the video id with false, and the placeholder stays over the player.
		if(!user.isLogado()){
			if(videoModel != null){
				dmWebVideoView.setVideoId(videoModel.getDailymotion_id(), false);
			}
		}else{
			lyPlaceHolder.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			// Orientation is unlocked so rotation reaches onConfigurationChanged, where
			// configureView resizes the player itself instead of the view's native fullscreen.
			dmWebVideoView.setAllowAutomaticNativeFullscreen(false);

			dmWebVideoView.setVideoId(videoModel.getDailymotion_id(), true);

			// The reported position is read right after setVideoId, so it is whatever
			// currentPosition holds at that moment.
			TagManagerUtil.sawContent(categoriasFormatado(), "video",
					videoModel.getTitulo(), email, usrStatus, usrId, String.valueOf(dmWebVideoView.currentPosition),
					utmPreferences.getUtm_source(), utmPreferences.getUtm_campaign(),
					utmPreferences.getUtm_medium(), utmPreferences.getUtm_term(),
					utmPreferences.getUtm_content());

			// Analytics - Tags
			if(videoModel.getTags() != null && videoModel.getTags().length > 0)
				analyticsEventos.assistiuVODTagsEvent(videoModel.getTags());
		}
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Utils.dLog("DMVideoFragment ==> onConfigurationChanged");
		configureView();
	}

	/**
	 * In landscape the player fills its parent and comments are hidden. In portrait comments come
	 * back only if the left tab is selected, and the player height is reset to 230 dp.
	 */
	private void configureView() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			rlPlayer.setLayoutParams(params);
			rlComentarios.setVisibility(View.GONE);
			Utils.getFullscreenOptions(this);
		} else {
			rlComentarios.setVisibility(vAbaEsquerda.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
			Utils.returnDefaultOptions(this);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlPlayer.getLayoutParams();
			// applyDimension multiplies by the screen density: at density 2.0, 230 dp becomes 460
			// pixels.
			float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230.0f, getResources().getDisplayMetrics());
			params.height = (int) pixels;
			rlPlayer.setLayoutParams(params);
		}
	}

	/***********************************
	 ************ ACTIONBAR **************
	 ***********************************/

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.video, menu);
		MenuItem item = menu.findItem(R.id.menu_item_share);
		item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				android.content.Intent shareIntent = new android.content.Intent();
				shareIntent.setAction(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// The URL is added only when a model with a non-empty URL exists; the chooser
				// opens either way.
				if (DMVideoActivity.this.videoModel != null && !Utils.ehVazio(DMVideoActivity.this.videoModel.getUrl()))
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, videoModel.getUrl());
				DMVideoActivity.this.startActivity(Intent.createChooser(shareIntent, "Compartilhar"));
				return true;
			}
		});

		// The search item uses an ImageButton as its action view, so the tap is handled by the
		// button's own listener rather than by onOptionsItemSelected.
		ImageButton searchView = (ImageButton) menu.findItem(R.id.action_search).getActionView();
		searchView.setImageResource(R.drawable.ic_search);
		searchView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		searchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(DMVideoActivity.this, BuscaActivity.class);
				startActivity(it);
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow enabled in onCreate acts as back; every other item goes to the
		// superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Click banner Liga Dos Campeoes
	 */
	public void ClickBannerLigaDosCampeoes(){
		Utils.dLog("Click banner liga dos campeoes");
		String tipo = videoModel.getBanner().getTipo();
		try {
			// A null type throws a NullPointerException in the string switch, which the catch
			// below absorbs; unknown types do nothing.
			switch (tipo) {
				case "canal":
					clickCanal();
					break;
				case "video":
					clickVideo();
					break;
				case "url":
					// Abre a url atraves do navegador
					clickUrl();
					break;
				default:
					break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Abre a url pelo o intent de navegacao web
	 */
	protected void clickUrl(){
		try {
			// For a banner of type "url", the banner's id field holds the address that is opened
			// with ACTION_VIEW.
			String url = videoModel.getBanner().getId();
			if(!Utils.ehVazio(url)) {
				Uri uri = Uri.parse(url);
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Click canal
	 */
	private void clickCanal(){
		String id_canal = videoModel.getBanner().getId();
		CanaisRequest canais_request = new CanaisRequest(this, new Listeners.CanalListener() {
			@Override
			public void onSuccess(CanalModel obj) {
				// Converts CanalModel to CanalObj by writing it to JSON and reading it back, so
				// fields with matching JSON names carry over.
				String json = new Gson().toJson(obj);
				CanalObj canal = new Gson().fromJson(json, CanalObj.class);
				ImageView imageView = (ImageView) findViewById(R.id.bannerLigaDosCampeoes);
				startVideoActivity(imageView,canal, com.garvafen.esporteinterativo3.activity.VideoActivity.class);
			}

			// A failed channel request is ignored, so the banner tap simply does nothing.
			@Override
			public void onFailure(String error,boolean userUnauthorized) {
			}
		}, id_canal);
		canais_request.enviar();
	}

	/**
	 * Click video
	 */
	private void clickVideo(){
		try {
			ImageView imageView = (ImageView) findViewById(R.id.bannerLigaDosCampeoes);
			// For a banner of type "video", the banner id is used as the video id for a new
			// instance of this activity.
			startDMVideoActivity(imageView, String.valueOf(videoModel.getBanner().getId()), com.garvafen.esporteinterativo3.activity.DMVideoActivity.class);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
