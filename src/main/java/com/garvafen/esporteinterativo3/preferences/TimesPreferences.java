/*
 * Lazily created singleton that stores a list of strings as one comma-separated entry under the
 * key times. It also keeps the last value seen by isNewTime in a static field that lives only in
 * memory.
 */
package com.garvafen.esporteinterativo3.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class TimesPreferences {
	
	private static TimesPreferences _instance;
    private static String lastTime = "";
    protected SharedPreferences.Editor editor;
    protected Context context;
    protected SharedPreferences pref;

    public static TimesPreferences getInstance(Context ctx) {

        if(_instance == null) {
                _instance = new TimesPreferences(ctx);
        }
        return _instance;
    }

    public TimesPreferences(Context ctx) {
        context = ctx;
        pref = context.getSharedPreferences("time_preferences", 4);
    }

    public void saveTime(List<String> l) {

        editor = pref.edit();
        String s = l.toString();
        // Strips the brackets added by List.toString: [A, B] becomes A, B, and an empty list
        // becomes an empty string.
        s = s.substring(1, s.length() - 1 );
        editor.putString("times", s.trim());
        editor.commit();
    }

    public boolean isNewTime(String t) {

        if (lastTime.equals(t)) {
            return false;
        }
        // A null argument returns true but leaves lastTime unchanged.
        if (t != null) {
            lastTime = t;
        }
        return true;
    }

    public List<String> getTimes() {

        List<String> ts = new ArrayList<String>();

        // Splitting an empty or missing value yields one empty string, so the result is then a
        // one-element list.
        String[] s = pref.getString("times", "").split(",");

        for(int i = 0; i < s.length; i++ ) {
            ts.add(s[i].trim());
        }

        return ts;
    }
}
