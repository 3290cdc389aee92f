/*
 * Stores the user's chosen teams and a team-picker flag in the SharedPreferences file named after
 * the package. Teams are saved as their ids joined by "|". getUserTeams turns those ids back into
 * TeamModel objects by looking them up in the championships passed in. Each method uses the
 * Context given to it.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel;
import com.garvafen.esporteinterativo3.dagger.DaggerInterfaces;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserTeamManager {

    private static final String PREF_TEAMS = "prefs.TEAMS";
    private static final String PREF_SHOULD_SHOW = "prefs.SHOW_PICKER";

    private boolean canLoad = true;

    @Inject
    public UserTeamManager(@DaggerInterfaces.ApplicationContext Context context) {

    }

    public void saveUserTeams(Context ctx, List<ChampionshipResponseModel.TeamModel> teams) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);

        List<String> s = new ArrayList<>();

        for (ChampionshipResponseModel.TeamModel t : teams) {
            s.add(String.valueOf(t.id));
        }

        // For example, ids 12 and 7 are stored as "12|7"; an empty list stores "", which
        // getUserTeams reads as no teams.
        String joined = TextUtils.join("|", s);

        sharedPref.edit().putString(PREF_TEAMS, joined).commit();
    }

    public List<ChampionshipResponseModel.TeamModel> getUserTeams(Context ctx,
                                                                  List<ChampionshipResponseModel.ChampionshipModel> championships) {
        List<ChampionshipResponseModel.TeamModel> teams = new ArrayList<>();
        SharedPreferences sharedPref = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        String teamIds = sharedPref.getString(PREF_TEAMS, null);
        List<Integer> teamArray = new ArrayList<>();
        if (teamIds != null && teamIds.length() > 0) {
            // split takes a regex, so the pipe has to be escaped.
            String[] idArray = teamIds.split("\\|");
            for (String id : idArray) {
                teamArray.add(Integer.parseInt(id));
            }
        }

        if (championships != null) {
            // The label jumps to the next saved id after the first match, so each id yields at
            // most one team and the result keeps the saved order. Ids found in no championship are
            // dropped, and null championships give an empty list.
            nextTeam:
            for (int teamId : teamArray) {
                for (ChampionshipResponseModel.ChampionshipModel championship : championships) {
                    if (championship.teams == null || championship.teams.length <= 0) {
                        continue;
                    }

                    for (ChampionshipResponseModel.TeamModel team : championship.teams) {
                        if (team.id == teamId) {
                            teams.add(team);
                            continue nextTeam;
                        }
                    }
                }
            }
        }

        return teams;
    }

    public boolean shouldShowTeamPicker(Context ctx) {
        // Defaults to true, so the picker stays due until didShowTeamPicker stores false.
        return ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(PREF_SHOULD_SHOW, true);
    }

    public void didShowTeamPicker(Context ctx) {
        ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean(PREF_SHOULD_SHOW, false).apply();
    }

    public void resetTeams(Context ctx) {
        // A reset stores an empty string rather than removing the key.
        saveUserTeams(ctx, new ArrayList<>());
    }


}
