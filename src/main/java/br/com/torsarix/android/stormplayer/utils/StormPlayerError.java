/*
 * Maps a numeric player error code to a localized message from string resources. When no Context
 * is given, it falls back to a fixed Portuguese text.
 */
package br.com.torsarix.android.stormplayer.utils;

import android.content.Context;

import br.com.torsarix.android.stormplayer.R;

public class StormPlayerError {

    public static String getErrorMessage(Context context, int error) {
        String msg = "Erro Desconhecido";
        // Without a Context no resource can be read, so the built-in default is returned.
        if (context == null) {
            return msg;
        }

        switch (error) {
            case 1:
                msg = context.getResources().getString(R.string.storm_error_unknown);
                break;
            case 100:
                msg = context.getResources().getString(R.string.storm_error_server_died);
                break;
            case 200:
                msg = context.getResources().getString(R.string.storm_error_not_valid);
                break;
            case -1004:
                msg = context.getResources().getString(R.string.storm_error_io);
                break;
            case -1007:
                msg = context.getResources().getString(R.string.storm_error_malformed);
                break;
            case -1010:
                msg = context.getResources().getString(R.string.storm_error_unsupported);
                break;
            case -110:
                msg = context.getResources().getString(R.string.storm_error_timed_out);
                break;
            // Code 1 and any unlisted code both give storm_error_unknown; for example, 500 returns
            // that same text.
            default:
                msg = context.getResources().getString(R.string.storm_error_unknown);
                break;
        }
        return msg;
    }

}
