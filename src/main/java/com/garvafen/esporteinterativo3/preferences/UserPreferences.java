/*
 * Stores the signed-in user's profile, session token, plan, payment type, video permissions and a
 * few app settings in one SharedPreferences file, building on the social-login storage of
 * SocialPreferences. Each save method opens an editor into the shared editor field, writes one key
 * and commits at once, and each getter reads that key back with a fixed default. saveUser and
 * getUserModel map a UserModel to and from these keys. logout writes the ANONIMO status, which
 * makes isLogado return false. One process-wide instance is kept in a static field and created on
 * the first getInstance(Context).
 */
package com.garvafen.esporteinterativo3.preferences;

import android.content.Context;

import com.gardelio.core.domain.UserModel;
import com.garvafen.esporteinterativo3.rules.Pagamento;
import com.gardelio.core.domain.UserStatus;
import com.garvafen.esporteinterativo3.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserPreferences extends SocialPreferences {

	/**
	 * Shared instance; it stays null until getInstance(Context) or setInstance fills it, so the
	 * no-argument getInstance returns null before then.
	 */
	private static UserPreferences instance = null;

	/**
	 * Builds the instance from the given context only on the first call; later calls ignore ctx
	 * and return the stored instance.
	 */
	public static UserPreferences getInstance(Context ctx) {
		if (UserPreferences.getInstance() == null)
			setInstance(new UserPreferences(ctx));
		return UserPreferences.getInstance();
	}

	public UserPreferences(Context context) {
		this.context = context;
		// Every key in this class lives in the preferences file named ei_preferences.
		pref = this.context.getSharedPreferences("ei_preferences", 4);
	}

	public static UserPreferences getInstance() {
		return instance;
	}

	public static void setInstance(UserPreferences instance) {
		UserPreferences.instance = instance;
	}

	public String getLastVideoType() {
		return pref.getString("video_type", null);
	}
	
	public void saveLastVideoType(String videoType) {
		editor = pref.edit();
		editor.putString("video_type", videoType);
		editor.commit();
	}
	
	public String getLastCategory() {
		return pref.getString("category", null);
	}
	
	public void saveLastCategory(String category) {
		editor = pref.edit();
		editor.putString("category", category);
		editor.commit();
	}
	
	public String getLastVideoName() {
		return pref.getString("video_name", null);
	}
	
	public void saveLastVideoName(String videoName) {
		editor = pref.edit();
		editor.putString("video_name", videoName);
		editor.commit();
	}

	public String getToken() {
		return pref.getString("user_token", null);
	}

	public void saveToken(String token) {
		editor = pref.edit();
		editor.putString("user_token", token);
		editor.commit();
	}

	/**
	 * Returns 0 when no id is stored, which is also the value logout writes.
	 */
	public int getId() {
		return pref.getInt("user_id", 0);
	}

	public void saveId(int id) {
		editor = pref.edit();
		editor.putInt("user_id", id);
		editor.commit();
	}

	/**
	 * Name and email default to an empty string, while token, phone and the last-video keys
	 * default to null.
	 */
	public String getName() {
		return pref.getString("user_name", "");
	}

	public void saveName(String name) {
		editor = pref.edit();
		editor.putString("user_name", name);
		editor.commit();
	}

	public String getEmail() {
		return pref.getString("user_email", "");
	}

	public void saveEmail(String email) {
		editor = pref.edit();
		editor.putString("user_email", email);
		editor.commit();
	}

	public Boolean getSemEmail() {
		return pref.getBoolean("user_sem_email", false);
	}

	public void saveSemEmail(Boolean semEmail) {
		editor = pref.edit();
		editor.putBoolean("user_sem_email", semEmail);
		editor.commit();
	}

	public void saveTel(String tel) {
		editor = pref.edit();
		editor.putString("user_tel", tel);
		editor.commit();
	}

	public String getTel() {
		return pref.getString("user_tel", null);
	}

	/**
	 * A missing key falls back to the ANONIMO numeric value, so a fresh install reads as not
	 * logged in.
	 */
	public UserStatus getUserStatus() {
		int status = pref.getInt("user_status",
				UserStatus.ANONIMO.getNumericType());
		return UserStatus.getUserStatus(status);
	}

	public void saveUserStatus(int status) {
		editor = pref.edit();
		editor.putInt("user_status", status);
		editor.commit();
	}
	
	/**
	 * Falls back to NENHUM when no plan was stored; the stored int is turned back into a Plano
	 * through Pagamento.Plano.getUserStatus.
	 */
	public Pagamento.Plano getUserPlano() {
		int plano = pref.getInt("user_plano",
				Pagamento.Plano.NENHUM.getNumericType());
		return Pagamento.Plano.getUserStatus(plano);
	}

	public void saveUserPlano(int plano) {
		editor = pref.edit();
		editor.putInt("user_plano", plano);
		editor.commit();
	}
	
	/**
	 * Follows the same scheme as the plan: a missing key yields the NENHUM payment type.
	 */
	public Pagamento.Tipo getUserTipoPagamento() {
		int tipo = pref.getInt("user_tipo_pagamento",
				Pagamento.Tipo.NENHUM.getNumericType());
		return Pagamento.Tipo.getUserStatus(tipo);
	}

	public int getAplicacaoOrigem() {
		return pref.getInt("aplicacao_origem", 0);

	}

	public void saveUserTipoPagamento(int tipo) {
		editor = pref.edit();
		editor.putInt("user_tipo_pagamento", tipo);
		editor.commit();
	}
	
	public void saveVideoPrivado(boolean privado) {
		editor = pref.edit();
		editor.putBoolean("user_video_privado", privado);
		editor.commit();
	}
	
	public boolean getVideoPrivado() {
		return pref.getBoolean("user_video_privado", false);
	}
	
	/**
	 * Private videos need both a logged-in status and the user_video_privado flag; the flag alone
	 * is not enough.
	 */
	public boolean canSeeVideoPrivate(){
		return isLogado() && pref.getBoolean("user_video_privado", false);
	}
	
	public void saveVideoDegustacao(boolean degustacao) {
		editor = pref.edit();
		editor.putBoolean("user_video_degustacao", degustacao);
		editor.commit();
	}
	
	public boolean getVideoDegustacao() {
		return pref.getBoolean("user_video_degustacao", false);
	}
	
	public void saveTorcidas(List<String> torcidas) {
		editor = pref.edit();
		
		// Stored as comma-separated text, without the list's surrounding brackets
		String torcidasText = torcidas.toString();
		// Drops the first and last character of List.toString(), e.g. [Flamengo, Vasco] becomes
		// "Flamengo, Vasco" and an empty list becomes "".
		torcidasText = torcidasText.substring(1, torcidasText.length() - 1);
		
		editor.putString("torcidas", torcidasText.trim());
		editor.commit();
	}
	
	public List<String> getTorcidas() {
		List<String> torcidas = new ArrayList<String>();
		
		// Reverses saveTorcidas by splitting on commas and trimming each part, so "Flamengo,
		// Vasco" gives two entries. When nothing is stored, "" splits into one part and the list
		// holds a single empty string. Names that contain a comma come back split in two.
		String[] partes = pref.getString("torcidas", "").split(",");
		
		for(int i = 0; i < partes.length; i++){
			torcidas.add(partes[i].trim());
		}
		
		return torcidas;
	}

	public void saveAppVersion(Integer appversion) {
		editor = pref.edit();
		editor.putInt("appversion", appversion);
		editor.commit();
	}
	
	public void saveAplicacaoOrigem(int aplicacaoOrigem) {
		editor = pref.edit();
		editor.putInt("aplicacao_origem", aplicacaoOrigem);
		editor.commit();
	}

	public Integer getAppVersion() {
		return pref.getInt("appversion", 0);
	}

	public void saveRegId(String regId) {
		Utils.dLog("Reg id ===> " + regId);
		editor = pref.edit();
		editor.putString("regid", regId);
		editor.commit();
	}

	public void saveCupom(String cupom) {
		editor = pref.edit();
		editor.putString("user_cupom", cupom);
		editor.commit();
	}

	public String getCupom() {
		return pref.getString("user_cupom", "");
	}

	public String getRegId() {
		return pref.getString("regid", "");
	}
	

	/**
	 * Uses the same gate as canSeeVideoPrivate, but on the user_video_degustacao flag.
	 */
	public boolean canSeeVideoFree(){
		return isLogado() && pref.getBoolean("user_video_degustacao", false);
	}

	/**
	 * Logged in means any stored status other than ANONIMO; the status is read twice, once for the
	 * debug log.
	 */
	public boolean isLogado() {
		Utils.dLog("status ===> "+ getUserStatus().getNumericType() + "   ");
		return this.getUserStatus() != UserStatus.ANONIMO;
	}

	/**
	 * Resets the profile keys to anonymous defaults, and writing ANONIMO is what makes isLogado
	 * return false afterwards. Plan, payment type, video flags, coupon, origin, app version and
	 * tutorial keys keep their values.
	 */
	public void logout() {
		saveId(0);
		saveToken(null);
		saveName("");
		saveEmail("");
		saveSemEmail(false);
		saveTel("");
		saveUserStatus(UserStatus.ANONIMO.getNumericType());
		// An empty list is stored as "", as worked through in saveTorcidas.
		saveTorcidas(new ArrayList<String>());
		saveFbId("");
		saveFbToken("");
		saveFbTokenExpiration("");
		// Clears the registration id only when one is stored, which avoids a needless write.
		if(getRegId() != null && !getRegId().toString().equalsIgnoreCase("")){
				saveRegId("");
		}

		logoutFace();
		logoutGooglePlus();
	}

	/**
	 * Copies the fields of a server UserModel into the keys that getUserModel reads. Each save
	 * commits on its own, so the writes do not form one atomic update.
	 */
	public void saveUser(UserModel obj) {
		saveId(obj.getId());
		saveName(obj.getNome());
		saveTel(obj.getTelefone());
		saveEmail(obj.getEmail());
		saveSemEmail(obj.getSem_email());
		saveUserStatus(obj.getStatus());
		saveFbId(obj.getFb_id());
		saveFbToken(obj.getFb_access_token());
		saveFbTokenExpiration(obj.getFb_access_token_expiration());
		saveGpId(obj.getGp_id());
		saveGpToken(obj.getGp_access_token());
		saveVideoDegustacao(obj.isDegustacao());
		saveVideoPrivado(obj.isPrivado());
		saveAplicacaoOrigem(obj.aplicacao_origem);
		// With no active promotion the coupon is written as null, which removes the key, so
		// getCupom then returns "".
		saveCupom(obj.getPromocao_ativa() == null ? null : (obj
				.getPromocao_ativa().getCupom()));
		// Plan, payment type and token are only overwritten when the model carries them, so a
		// reply without a token keeps the stored session token.
		if (obj.getPlano() != null)
			saveUserPlano(obj.getPlano().getId());
		if (obj.getForma_pagamento() != null)
			saveUserTipoPagamento(obj.getForma_pagamento().getId());
		if (obj.getToken() != null)
			saveToken(obj.getToken());
	}

	/**
	 * Rebuilds a UserModel from the stored keys. Plan, payment type and coupon are written into
	 * the nested objects the model returns, so those getters must not return null here.
	 */
	public UserModel getUserModel() {
		UserModel obj = new UserModel();
		obj.setId(getId());
		obj.setNome(getName());
		obj.setTelefone(getTel());
		obj.setEmail(getEmail());
		obj.setSem_email(getSemEmail());
		obj.setStatus(getUserStatus().getNumericType());
		obj.setFb_id(getFbId());
		obj.setFb_access_token(getFbToken());
		obj.setFb_access_token_expiration(getFbTokenExpiration());
		obj.setGp_id(getGpId());
		obj.setGp_access_token(getGpToken());
		obj.setDegustacao(getVideoDegustacao());
		obj.setPrivado(getVideoPrivado());
		obj.setToken(getToken());
		obj.getPlano().setId(getUserPlano().getNumericType());
		obj.getForma_pagamento().setId(getUserTipoPagamento().getNumericType());
		obj.aplicacao_origem = getAplicacaoOrigem();
		obj.getPromocao_ativa().setCupom(getCupom());
		return obj;
	}

	
	/**
	 * Defaults to true, so the player tutorial shows until showTutorial(false) is stored.
	 */
	public Boolean showPlayerTutorial() {
		return pref.getBoolean("user_player_tutorial", true);
	}

	public void showTutorial(Boolean isShow) {
		editor = pref.edit();
		editor.putBoolean("user_player_tutorial", isShow);
		editor.commit();
	}

}
