/*
 * Sends user tags to the push service through ManagerPushwoosh. Each method checks the manager,
 * builds a one-entry map under a fixed key (times, category, torcer, subscriptionFailed,
 * clickPremiumContent, subscriptionStatus) and passes it to setTag. List values are lower-cased
 * and de-duplicated first. The list methods catch any exception and print it, while the profile
 * method catches only JSONException. Only the Context constructor creates the manager; with the
 * no-argument one each method just logs an error.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garvafen.esporteinterativo3.notification.ManagerPushwoosh;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushWooshUtils {

	/**
	 * Null when built with the no-argument constructor; each method checks it before sending.
	 */
	ManagerPushwoosh pushWooshManagerPushwoosh;

	public PushWooshUtils() {

	}

	public PushWooshUtils(Context ctx) {
		pushWooshManagerPushwoosh = new ManagerPushwoosh(ctx);
	}

	/**
	 * Reads favorite_teams from the profile JSON and tags each entry's name. Example: names
	 * Flamengo, flamengo, Vasco become times = [flamengo, vasco], in first-seen order. Without the
	 * array only a log line is written; an element that is not an object or lacks name throws
	 * JSONException, which is caught, and no tag is sent.
	 */
	public void sendFacebookFavoriteTeamsTag(JSONObject userObject) {
		if(pushWooshManagerPushwoosh == null) {
			Log.e(PushWooshUtils.class.getSimpleName(), "Impossível buscar e registrar tag de times " +
					"pois PushWooshManaer é null");
		} else {
			try {
					Log.i("PushWooshUtils", userObject instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) userObject) : userObject.toString());
					JSONArray favoriteTeams = userObject.optJSONArray("favorite_teams");
					if (favoriteTeams == null) {
						Log.i(PushWooshUtils.class.getSimpleName(), "Usuário não curtiu nenhum time de esporte");
					} else {
						List<String> times = new ArrayList<String>();
						for (int i=0; i < favoriteTeams.length(); i++) {
							String tag = favoriteTeams.getJSONObject(i).getString("name").toLowerCase();
							if(!times.contains(tag)) {
								times.add(tag);
							}
						}
						Log.i(PushWooshUtils.class.getSimpleName(), "Times encontrados: " + TextUtils.join(",", times));
						HashMap<String, Object> tag = new HashMap<>();
						tag.put("times", times);
						pushWooshManagerPushwoosh.setTag(tag);
						Log.i("PushwooshTAGS - ", "sendTimes" + TextUtils.join(",", times));
					}
				} catch (JSONException je) {
						je.printStackTrace();
				}
			}
		}

	/**
	 * Tags category with the given names lower-cased and without repeats. Null and empty input
	 * both only log; any exception, such as from a null element, is printed and no tag is sent.
	 */
	public void sendCategoryFlag(ArrayList<String> categories) {
		if(pushWooshManagerPushwoosh == null) {
			Log.e(PushWooshUtils.class.getSimpleName(), "Impossível buscar e registrar tag de category " +
					"pois PushWooshManaer é null");
		} else {
			try {
				Log.i("PushWooshUtils", String.valueOf(categories));
				if(categories == null) {
					Log.i(PushWooshUtils.class.getSimpleName(), "Usuário não viu nenhuma categoria");
				} else if(categories.isEmpty()) {
					Log.i(PushWooshUtils.class.getSimpleName(), "Usuário não viu nenhuma categoria");
				} else {
					List<String> tags = new ArrayList<>();
					for (int i=0; i < categories.size(); i++) {
						String tag = categories.get(i).toLowerCase();
						// Lower-casing before the contains check makes Futebol and FUTEBOL a
						// single tag, kept at its first position.
						if (!tags.contains(tag)) {
							tags.add(tag);
						}
					}
					Log.i(PushWooshUtils.class.getSimpleName(), "Category encontrados: " + TextUtils.join(",", tags));
					HashMap<String, Object> tag = new HashMap<>();
					tag.put("category", tags);
					pushWooshManagerPushwoosh.setTag(tag);
					Log.i("PushwooshTAGS - ", "sendCategory" + TextUtils.join(",", tags));
				}
			} catch (Exception je) {
				je.printStackTrace();
			}
		}
	}

	/**
	 * Same steps as sendCategoryFlag, sent under the key torcer.
	 */
	public void sendTorcerTag(ArrayList<String> torcer) {
		if(pushWooshManagerPushwoosh == null) {
			Log.e(PushWooshUtils.class.getSimpleName(), "Impossível buscar e registrar tag de time torcido " +
					"pois PushWooshManager é null");
		} else {
			try {
				Log.i("PushWooshUtils", String.valueOf(torcer));
				if(torcer == null) {
					Log.i(PushWooshUtils.class.getSimpleName(), "Usuário não viu nenhuma categoria");
				} else if(torcer.isEmpty()) {
					Log.i(PushWooshUtils.class.getSimpleName(), "Usuário não viu nenhuma categoria");
				} else {
					List<String> tags = new ArrayList<>();
					for (int i=0; i < torcer.size(); i++) {
						String tag = torcer.get(i).toLowerCase();
						if (!tags.contains(tag)) {
							tags.add(tag);
						}
					}
					Log.i(PushWooshUtils.class.getSimpleName(), "Times torcidos encontrados: " + TextUtils.join(",", tags));
					HashMap<String, Object> tag = new HashMap<>();
					tag.put("torcer", tags);
					pushWooshManagerPushwoosh.setTag(tag);
					Log.i("PushwooshTAGS - ", "sendTorcer:" + TextUtils.join(",", tags));
				}
			} catch (Exception je) {
				je.printStackTrace();
			}
		}
	}

	/**
	 * Sends the flag unchanged; a null Boolean is stored in the map as null.
	 */
	public void sendSubscriptionFailed(Boolean subscriptionFailed) {
		if(pushWooshManagerPushwoosh == null) {
			Log.e(PushWooshUtils.class.getSimpleName(), "Impossível PushWooshManager é null");
		} else {
			try {
				Log.i(PushWooshUtils.class.getSimpleName(), "sendSubscriptionFailed: "+ subscriptionFailed);
				HashMap<String, Object> tag = new HashMap<>();
				tag.put("subscriptionFailed", subscriptionFailed);
				pushWooshManagerPushwoosh.setTag(tag);
				Log.i("PushwooshTAGS - ", "sendSubscriptionFailed: "+ subscriptionFailed);
			} catch (Exception je) {
				je.printStackTrace();
			}
		}
	}

	/**
	 * Called from the player's placeholder tap: false when playback starts, true when the user is
	 * sent through managerUser instead.
	 */
	public void clickPremiumContent(Boolean clickPremiumContent) {
		if(pushWooshManagerPushwoosh == null) {
			Log.e(PushWooshUtils.class.getSimpleName(), "Impossível PushWooshManager é null");
		} else {
			try {
				Log.i(PushWooshUtils.class.getSimpleName(), "clickPremiumContent: "+clickPremiumContent);
				HashMap<String, Object> tag = new HashMap<>();
				tag.put("clickPremiumContent", clickPremiumContent);
				pushWooshManagerPushwoosh.setTag(tag);
				Log.i("PushwooshTAGS - ", "sendPremiumContent: "+ clickPremiumContent);
			} catch (Exception je) {
				je.printStackTrace();
			}
		}
	}

	/**
	 * Sends the status string unchanged under subscriptionStatus.
	 */
	public void subscriptionStatus(String subscriptionStatus) {
		if(pushWooshManagerPushwoosh == null) {
			Log.e(PushWooshUtils.class.getSimpleName(), "Impossível PushWooshManager é null");
		} else {
			try {
				Log.i(PushWooshUtils.class.getSimpleName(), "subscriptionStatus: "+ subscriptionStatus);
				HashMap<String, Object> tag = new HashMap<>();
				tag.put("subscriptionStatus", subscriptionStatus);
				pushWooshManagerPushwoosh.setTag(tag);
				Log.i("PushwooshTAGS - ", "sendSubscriptionStatus: "+ subscriptionStatus);
			} catch (Exception je) {
				je.printStackTrace();
			}
		}
	}

}
