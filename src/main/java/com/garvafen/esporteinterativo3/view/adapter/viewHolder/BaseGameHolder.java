/*
 * Binds one championship match to a list row: upper-cased team names and scores, the date, an
 * optional championship name, and icons for the eiplus flag and an existing reminder. The match's
 * GameTimeStyle drives both the look and the tap on the notification view. Played games select the
 * texts and open the stats screen. Future games toggle a reminder through the holder's
 * MatchReminderHelper, and other styles get no tap action. setup and setup2 do the same binding,
 * except that only setup adds FLAG_ACTIVITY_NEW_TASK to the stats-screen intent.
 */
package com.garvafen.esporteinterativo3.view.adapter.viewHolder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.ChampionshipMatchesModel;
import com.garvafen.esporteinterativo3.reminders.MatchReminderHelper;
import com.garvafen.esporteinterativo3.utils.championShipBracket.ChampionShipBracketTextView;
import com.garvafen.esporteinterativo3.utils.championShipBracket.GameTimeStyle;
import com.garvafen.esporteinterativo3.view.activity.myTeams.PlayedGameStatsActivity;

import java.util.ArrayList;

public class BaseGameHolder extends RecyclerView.ViewHolder {

    private TextView textX;
    private ChampionShipBracketTextView textChampionshipNotification;
    private TextView textTeam1Name;
    private TextView textTeam2Name;
    private TextView textTeam2Goals;
    private TextView textTeam1Goals;
    private TextView textGameDateInfo;
    private TextView textChampionshipName;
    private ImageView liveIcon;
    private ImageView statsIcon;
    private ImageView imageReminderActivated;

    /**
     * Each holder creates its own helper, and reminders are read and changed through it on bind
     * and on tap.
     */
    private MatchReminderHelper mMatchReminderHelper = new MatchReminderHelper();

    public BaseGameHolder(View itemView) {
        super(itemView);

        // findViewById returns null for ids missing from the inflated layout; of these fields,
        // only textChampionshipName is null-checked later.
        this.textX = itemView.findViewById(R.id.textX);
        this.textChampionshipNotification = itemView.findViewById(R.id.textChampionshipNotification);
        this.textTeam1Name = itemView.findViewById(R.id.textTeam1Name);
        this.textTeam2Name = itemView.findViewById(R.id.textTeam2Name);
        LinearLayout scoreLayout = itemView.findViewById(R.id.scoreLayout);
        this.textTeam2Goals = itemView.findViewById(R.id.textTeam2Goals);
        this.textTeam1Goals = itemView.findViewById(R.id.textTeam1Goals);
        ImageView statsOffIcon = itemView.findViewById(R.id.statsOffIcon);
        this.statsIcon = itemView.findViewById(R.id.statsIcon);
        this.liveIcon = itemView.findViewById(R.id.liveIcon);
        this.textGameDateInfo = itemView.findViewById(R.id.textGameDateInfo);
        this.textChampionshipName = itemView.findViewById(R.id.textChampionshipName);
        this.imageReminderActivated = itemView.findViewById(R.id.reminderActivated);
    }

    /**
     * Each step sets both a visible state and a click listener, because a reused holder may still
     * carry the previous match's values. screenHistory is passed unchanged to the stats screen.
     */
    public void setup(final ChampionshipMatchesModel.Match match, ArrayList<String> screenHistory){

        // Checks if eiplus flag exists and its value is 1 (true)
        this.liveIcon.setVisibility(match.eiplus != null && match.getEIPlusTag() == 1 ? View.VISIBLE : View.GONE);
        // Both icons share one condition: they are visible only when eiplus is present and
        // getEIPlusTag returns 1, with the null check evaluated first.
        this.statsIcon.setVisibility(match.eiplus != null && match.getEIPlusTag() == 1 ? View.VISIBLE : View.GONE);

        // The selected state marks played games so the views' selectors can style them; for any
        // other style all six views are unselected.
        this.textGameDateInfo.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textTeam1Name.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textTeam2Name.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textTeam2Goals.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textTeam1Goals.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textX.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);

        // Team names, scores and the championship name are upper-cased for display.
        this.textGameDateInfo.setText(match.getBracketMatchPrettyDate());
        this.textTeam1Name.setText(match.getTeam1Name().toUpperCase());
        this.textTeam2Name.setText(match.getTeam2Name().toUpperCase());
        this.textTeam2Goals.setText(match.getScore2().toUpperCase());
        this.textTeam1Goals.setText(match.getScore1().toUpperCase());

        // A layout may lack the championship-name view. When the view is present, it is hidden for
        // matches that have no championship name.
        if (match.getChampionshipName() != null && textChampionshipName != null) {
            this.textChampionshipName.setVisibility(View.VISIBLE);
            this.textChampionshipName.setText(match.getChampionshipName().toUpperCase());
        } else if (textChampionshipName != null) {
            this.textChampionshipName.setVisibility(View.GONE);
        }

        // The reminder icon and the notification view's style both come from this one lookup, so
        // they agree when the row is bound.
        boolean hasReminder = this.mMatchReminderHelper.hasRemindersForMatch(match);
        this.imageReminderActivated.setVisibility(hasReminder ? View.VISIBLE : View.GONE);
        this.textChampionshipNotification.updateStyle(hasReminder, match.getStyle());

        // The tap reads the view's selected state to decide. If selected, it removes the reminder
        // and hides the icon; if not, it adds the reminder and shows the icon. Either way the
        // selected state is flipped, so the next tap does the opposite.
        if (match.getStyle() == GameTimeStyle.FUTURE_GAME) {
            this.textChampionshipNotification.setOnClickListener(notificationView -> {
                if (notificationView.isSelected()) {
                    imageReminderActivated.setVisibility(View.GONE);
                    mMatchReminderHelper.removeMatchReminder(match);
                    notificationView.setSelected(false);
                } else {
                    imageReminderActivated.setVisibility(View.VISIBLE);
                    mMatchReminderHelper.addMatchReminder(match);
                    notificationView.setSelected(true);
                }
            });
        } else if (match.getStyle() == GameTimeStyle.PLAYED_GAME) {
            // Played games open the stats screen instead of toggling a reminder. For any other
            // style, the listener is cleared.
            this.textChampionshipNotification.setOnClickListener(notificationView -> {

                // Starts PlayedGameStatsActivity with extras for the match id, its formatted info,
                // the championship name and the screen history.
                if (notificationView.getContext() != null) {
                    Intent playedGameIntent = new Intent(notificationView.getContext(), PlayedGameStatsActivity.class);
                    playedGameIntent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is
                    // not an Activity.
                    playedGameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    playedGameIntent.putExtra("INTENT_KEY_MATCH_ID", match.match_id);
                    playedGameIntent.putExtra("INTENT_KEY_MATCH_INFO", match.getFormattedMatchInfo());
                    playedGameIntent.putExtra("INTENT_KEY_CHAMPIONSHIP", match.getChampionshipName());
                    notificationView.getContext().startActivity(playedGameIntent);
                }

            });
        } else {
            // Clearing the listener stops a reused holder from keeping a reminder toggle or stats
            // link that was bound to an earlier match.
            this.textChampionshipNotification.setOnClickListener(null);
        }
    }

    /**
     * Same binding and tap handling as setup; the only difference is in the stats-screen intent
     * built below.
     */
    public void setup2(final ChampionshipMatchesModel.Match match, ArrayList<String> screenHistory){

        // Checks if eiplus flag exists and its value is 1 (true)
        this.liveIcon.setVisibility(match.eiplus != null && match.getEIPlusTag() == 1 ? View.VISIBLE : View.GONE);
        this.statsIcon.setVisibility(match.eiplus != null && match.getEIPlusTag() == 1 ? View.VISIBLE : View.GONE);

        this.textGameDateInfo.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textTeam1Name.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textTeam2Name.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textTeam2Goals.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textTeam1Goals.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);
        this.textX.setSelected(match.getStyle() == GameTimeStyle.PLAYED_GAME);

        this.textGameDateInfo.setText(match.getBracketMatchPrettyDate());
        this.textTeam1Name.setText(match.getTeam1Name().toUpperCase());
        this.textTeam2Name.setText(match.getTeam2Name().toUpperCase());
        this.textTeam2Goals.setText(match.getScore2().toUpperCase());
        this.textTeam1Goals.setText(match.getScore1().toUpperCase());

        if (match.getChampionshipName() != null && textChampionshipName != null) {
            this.textChampionshipName.setVisibility(View.VISIBLE);
            this.textChampionshipName.setText(match.getChampionshipName().toUpperCase());
        } else if (textChampionshipName != null) {
            this.textChampionshipName.setVisibility(View.GONE);
        }

        boolean hasReminder = this.mMatchReminderHelper.hasRemindersForMatch(match);
        this.imageReminderActivated.setVisibility(hasReminder ? View.VISIBLE : View.GONE);
        this.textChampionshipNotification.updateStyle(hasReminder, match.getStyle());

        if (match.getStyle() == GameTimeStyle.FUTURE_GAME) {
            this.textChampionshipNotification.setOnClickListener(notificationView -> {
                if (notificationView.isSelected()) {
                    imageReminderActivated.setVisibility(View.GONE);
                    mMatchReminderHelper.removeMatchReminder(match);
                    notificationView.setSelected(false);
                } else {
                    imageReminderActivated.setVisibility(View.VISIBLE);
                    mMatchReminderHelper.addMatchReminder(match);
                    notificationView.setSelected(true);
                }
            });
        } else if (match.getStyle() == GameTimeStyle.PLAYED_GAME) {
            this.textChampionshipNotification.setOnClickListener(notificationView -> {

                if (notificationView.getContext() != null) {
                    // Unlike in setup, the intent gets no FLAG_ACTIVITY_NEW_TASK; the extras are
                    // the same.
                    Intent playedGameIntent = new Intent(notificationView.getContext(), PlayedGameStatsActivity.class);
                    playedGameIntent.putStringArrayListExtra("SCREENS_HISTORY", screenHistory);
                    playedGameIntent.putExtra("INTENT_KEY_MATCH_ID", match.match_id);
                    playedGameIntent.putExtra("INTENT_KEY_MATCH_INFO", match.getFormattedMatchInfo());
                    playedGameIntent.putExtra("INTENT_KEY_CHAMPIONSHIP", match.getChampionshipName());
                    notificationView.getContext().startActivity(playedGameIntent);
                }

            });
        } else {
            // Styles other than future and played games get no tap action.
            this.textChampionshipNotification.setOnClickListener(null);
        }
    }
}
