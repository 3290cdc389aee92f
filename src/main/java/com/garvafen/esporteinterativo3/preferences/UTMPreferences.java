/*
 * Holds the UTM source, campaign, medium, term and content strings under separate keys in the
 * utm_preferences store. Each getter returns an empty string when its key is absent, and each save
 * commits one key synchronously. A static instance is created by getInstance(Context), read with
 * getInstance() and replaced with setInstance.
 */
package com.garvafen.esporteinterativo3.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class UTMPreferences {

	protected Context context;
	protected SharedPreferences pref;
	protected SharedPreferences.Editor editor;
	private static UTMPreferences instance = null;
	
	/**
	 * Builds the instance only on the first call; contexts passed later are ignored.
	 */
	public static UTMPreferences getInstance(Context ctx) {
		
		if(instance == null)
			instance = new UTMPreferences(ctx);
			
		return instance;
	}
    
    public UTMPreferences(Context ctx) {
        context = ctx;
        pref = context.getSharedPreferences("utm_preferences", 4);
    }

	/**
	 * Returns null until getInstance(Context) or setInstance has supplied an instance.
	 */
	public static UTMPreferences getInstance() {
		return instance;
	}

	/**
	 * Setting null makes the next getInstance(Context) build a new instance from its context.
	 */
	public static void setInstance(UTMPreferences instance) {
		UTMPreferences.instance = instance;
	}
    
    public String getUtm_source() {
    	return pref.getString("utm_source", "");
    }
    
	/**
	 * The annotation only silences the lint check about the editor; commit still runs on the
	 * calling thread.
	 */
	@SuppressLint("CommitPrefEdits")
	public void saveUtm_source(String name) {
    	editor = pref.edit();
    	editor.putString("utm_source", name);
    	editor.commit();    	
    }   
	
	public String getUtm_campaign() {
    	return pref.getString("utm_campaign", "");
    }
    
	@SuppressLint("CommitPrefEdits")
	public void saveUtm_campaign(String name) {
    	editor = pref.edit();
    	editor.putString("utm_campaign", name);
    	editor.commit();    	
    }   
	
	public String getUtm_medium() {
    	return pref.getString("utm_medium", "");
    }
    
	@SuppressLint("CommitPrefEdits")
	public void saveUtm_medium(String name) {
    	editor = pref.edit();
    	editor.putString("utm_medium", name);
    	editor.commit();    	
    }   
	
	public String getUtm_term() {
    	return pref.getString("utm_term", "");
    }
    
	@SuppressLint("CommitPrefEdits")
	public void saveUtm_term(String name) {
    	editor = pref.edit();
    	editor.putString("utm_term", name);
    	editor.commit();    	
    }   
	
	public String getUtm_content() {
    	return pref.getString("utm_content", "");
    }
    
	@SuppressLint("CommitPrefEdits")
	public void saveUtm_content(String name) {
    	editor = pref.edit();
    	editor.putString("utm_content", name);
    	editor.commit();    	
    }
	
}
