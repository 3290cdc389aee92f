/*
 * Reads and writes IMEI values, the IMEI response text, popup and subscription texts, an
 * availability flag, a permission flag and the last sync time, each as its own SharedPreferences
 * key through pref. Getters return an empty string, false or 0 when a key is absent. Every save
 * opens a new editor, stores one key and commits it synchronously. needSync and restartLastSync
 * both work on the sync_date timestamp written by saveLastSync.
 */
package com.garvafen.esporteinterativo3.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvafen.esporteinterativo3.obj.ImeiObj;

import java.util.Calendar;

public class IMEIPreferences {
    protected Context context;
    protected SharedPreferences pref;
    protected SharedPreferences.Editor editor;

    /**
     * Leaves context and pref unset; every accessor dereferences pref, so it must be assigned
     * before the first call or a NullPointerException follows.
     */
    public IMEIPreferences() {
    }


    public String getIMEI1() {
        return pref.getString("user_imei_1", "");
    }

    public void saveIMEI1(String imei) {
        editor = pref.edit();
        editor.putString("user_imei_1", imei);
        editor.commit();
    }

    public String getIMEI2() {
        return pref.getString("user_imei_2", "");
    }

    public void saveIMEI2(String imei) {
        editor = pref.edit();
        editor.putString("user_imei_2", imei);
        editor.commit();
    }
    
    public String getResponseIMEI() {
    	return pref.getString("user_imei_data", "");
    }
    
    public void saveResponseIMEI(String response) {
    	editor = pref.edit();
    	editor.putString("user_imei_data", response);
    	editor.commit();
    }
    
    public boolean IMEIisValid() {
    	return pref.getBoolean("user_imei_is_valid", false);
    }
    
    public void saveIMEIisValid(boolean isValid) {
    	editor = pref.edit();
    	editor.putBoolean("user_imei_is_valid", isValid);
    	editor.commit();
    }
    
    
    
    public void saveLastSync() {
    	
    	Calendar d = Calendar.getInstance();
    	editor = pref.edit();    		
    	editor.putLong("sync_date", d.getTimeInMillis());
    	editor.commit();
    			
	}
    
    /**
     * Writing 0 makes needSync treat the data as never synced and return true.
     */
    public void restartLastSync() {
    	editor = pref.edit();    		
    	editor.putLong("sync_date", 0);    	
    	editor.commit();    			
	}
    
    public long getLastSync()
    {
    	return pref.getLong("sync_date", 0);
	}
    
    public boolean needSync() {
    	
    	Calendar d = Calendar.getInstance();
    	
    	// A stored 0, from restartLastSync or from a missing key, skips the age check and falls
    	// through to true.
    	if(getLastSync() != 0) {
    	
    		long difference = d.getTimeInMillis() - getLastSync();
    		// Whole days come from truncating division: 90,000,000 ms elapsed gives 1 and returns
    		// true, while 43,200,000 ms gives 0 and returns false; a clock set back gives a
    		// negative difference and also returns false.
    		long days = difference / (1L * 24 * 60 * 60 * 1000);
    		
    		if(days >= 1 )
    			return true;
    		else
    			return false;
    	}
    	
    	return true;
    	
	}
    
    /**
     * Returns true until saveHasPermission(true) has been stored.
     */
    public boolean showLGPromo() {
    	// se nao tem permissao o default eh false e por isso eh 
    	// necessario inverter o valor
    	return !pref.getBoolean("user_imei_permission", false);
    }
    
    public void saveHasPermission(boolean permission) {
    	editor = pref.edit();
    	editor.putBoolean("user_imei_permission", permission);
    	editor.commit();
    }
    
    /**
     * Writes three keys with three separate commits rather than one; a null obj throws
     * NullPointerException before any write.
     */
    public void saveIMEIObj(ImeiObj obj) {
    	saveTextoAssinatura(obj.texto_assinatura);
    	saveTextoPoupUp(obj.texto_popup);
    	saveIMEIDisponivel(obj.disponivel);
    }
    
    public String getTextoPoupUp() {
    	return pref.getString("user_imei_poupup", "");
    }
    
    public void saveTextoPoupUp(String response) {
    	editor = pref.edit();
    	editor.putString("user_imei_poupup", response);
    	editor.commit();
    }
    
    public String getTextoAssinatura() {
    	return pref.getString("user_imei_texto_assinatura", "");
    }
    
    public void saveTextoAssinatura(String response) {
    	editor = pref.edit();
    	editor.putString("user_imei_texto_assinatura", response);
    	editor.commit();
    }
    
    public boolean getIMEIDisponivel() {
    	return pref.getBoolean("user_imei_disponivel", false);
    }
    
    public void saveIMEIDisponivel(boolean isValid) {
    	editor = pref.edit();
    	editor.putBoolean("user_imei_disponivel", isValid);
    	editor.commit();
    }
    
}
