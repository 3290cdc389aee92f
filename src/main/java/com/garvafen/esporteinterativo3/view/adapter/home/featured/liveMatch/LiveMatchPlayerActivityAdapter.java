/*
 * Collects, once at construction, one player's goal, booking and substitution events in a match
 * and shows each as a row with time and icon. Goals and bookings are matched by player name only;
 * substitutions are first limited to the chosen team. Events are sorted latest minute first.
 * Tapping a substitution row finds the matching substitution and opens a dialog naming the
 * outgoing and incoming players.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.featured.liveMatch;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.api.model.MatchByMinuteModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatsModel;
import com.garvafen.esporteinterativo3.api.model.MatchStatusModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveMatchPlayerActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled and sorted only in the constructor; nothing replaces it later.
     */
    private ArrayList<MatchStatusModel.Event> mPlayerEvents;
    /**
     * Kept so click handlers can look up both players of a substitution.
     */
    private List<MatchStatusModel.Substitution> subs;
    /**
     * Needed to inflate and show the substitution dialog; the dialog is skipped when it is null.
     */
    private Context context;

    public LiveMatchPlayerActivityAdapter(Context context, int team, String player, MatchByMinuteModel match, MatchStatusModel status, MatchStatsModel stats) {

        this.context = context;

        mPlayerEvents = new ArrayList<>();

        // team 0 selects team 1, and any other value selects team 2.
        String teamId = team == 0 ? match.getTeam1Id() : match.getTeam2Id();
        subs = status.getSubstitutions(match.getMatchId(), teamId);

        // Bookings and goals cover the whole match; only the name comparison below limits them to
        // this player.
        List<MatchStatusModel.Event> bookings = status.getBookings(match.getMatchId());

        List<MatchStatusModel.Goal> goals = status.getGoals(match.getMatchId());

        for (int i = 0; i < goals.size(); i++) {
            // Only the first event of each goal is compared with the player name.
            MatchStatusModel.Event e = goals.get(i).event.get(0);
            // contentEquals is an exact, case-sensitive comparison of the names.
            if (player.contentEquals(e.person)) {
                mPlayerEvents.add(e);
            }
        }

        for (int i = 0; i < bookings.size(); i++) {
            MatchStatusModel.Event e = bookings.get(i);
            if (player.contentEquals(e.person)) {
                mPlayerEvents.add(e);
            }
        }

        for (int i = 0; i < subs.size(); i++) {
            // Index 1 is handled as the outgoing player and index 0 as the incoming one, the same
            // roles the dialog lookup gives them. Every substitution needs at least two events.
            MatchStatusModel.Event e1 = subs.get(i).events.get(1);
            if (player.contentEquals(e1.person)) {
                mPlayerEvents.add(e1);
            }
            MatchStatusModel.Event e2 = subs.get(i).events.get(0);
            if (player.contentEquals(e2.person)) {
                mPlayerEvents.add(e2);
            }
        }

        // Sorts descending by minute, and an empty minute counts as 0. Example: "12", "" and "78"
        // become 78, 12, then the empty one. A minute that is not a plain integer makes parseInt
        // throw NumberFormatException.
        Collections.sort(mPlayerEvents, (o1, o2) -> {
            int temp1 = (o1.minute.contentEquals("")) ? 0 : Integer.parseInt(o1.minute);
            int temp2 = (o2.minute.contentEquals("")) ? 0 : Integer.parseInt(o2.minute);
            return Integer.compare(temp2, temp1);
        });

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPlayerEvents.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_live_match_cast_player_activities, viewGroup, false);
        PlayerActivityHolder pvh = new PlayerActivityHolder(v);

        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayerActivityHolder view = (PlayerActivityHolder) holder;

        view.setup(mPlayerEvents.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Builds a dialog in the custom style with the substitution time and both names. An exception
     * from show is printed rather than passed to the caller.
     */
    public void showActivityDialogAlert(String playerout, String playerin, String time) {
        if (context == null)
            return;

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View alertView;

        // No parent is given because the Dialog provides the container once setContentView is
        // called.
        alertView = inflater.inflate(R.layout.alert_substitution_dialog, null);

        final Dialog dialog = new Dialog(context, R.style.CustomAlertDialog);
        dialog.setContentView(alertView);

        TextView txtTituloDialog = alertView.findViewById(R.id.txtTituloDialog);
        TextView textSubsTime = alertView.findViewById(R.id.textSubsTime);
        TextView textPlayer2 = alertView.findViewById(R.id.textPlayer2);
        TextView textPlayer1 = alertView.findViewById(R.id.textPlayer1);
        TextView btnCloseDialog = alertView.findViewById(R.id.btnCloseDialog);

        textSubsTime.setText(time);
        textPlayer2.setText(playerin);
        textPlayer1.setText(playerout);

        btnCloseDialog.setOnClickListener(v -> dialog.dismiss());

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not static, so it can read subs and call showActivityDialogAlert on the adapter.
     */
    private class PlayerActivityHolder extends RecyclerView.ViewHolder {

        private RelativeLayout playerActivityLayout;

        private TextView mTextTimeActivity;
        private ImageView mImagePlayerActivity;


        public PlayerActivityHolder(final View itemView) {
            super(itemView);
            playerActivityLayout = itemView.findViewById(R.id.playerActivityLayout);
            mTextTimeActivity = itemView.findViewById(R.id.textTimeActivity);
            mImagePlayerActivity = itemView.findViewById(R.id.imagePlayerActivity);
        }

        public void setup(MatchStatusModel.Event event) {
            mTextTimeActivity.setText(event.getPrettyTime());
            // Codes without an icon leave the image view untouched.
            if (getActionImageId(event.code) != -1) {
                mImagePlayerActivity.setImageResource(getActionImageId(event.code));
            }

            if (event.code.equals("SO") || event.code.equals("SI")) {
                playerActivityLayout.setOnClickListener(v -> {

                    String playerout = null;
                    String playerin = null;

                    // Scans every substitution; if several include this person the last one wins,
                    // and if none do both names stay null.
                    for (int i = 0; i < subs.size(); i++) {
                        MatchStatusModel.Event e1 = subs.get(i).events.get(1);
                        MatchStatusModel.Event e2 = subs.get(i).events.get(0);

                        if (event.person.contentEquals(e1.person) || event.person.contentEquals(e2.person)) {
                            playerout = e1.person;
                            playerin = e2.person;
                        }
                    }
                    showActivityDialogAlert(playerout, playerin, event.getPrettyTimeDialog());
                });
            } else {
                // A no-op listener replaces any substitution listener left on a recycled row.
                playerActivityLayout.setOnClickListener(v -> {
                    //does nothing
                });
            }
        }

        /**
         * Maps an event code to a drawable, with -1 meaning the code has no icon.
         */
        public int getActionImageId(String commentCode) {

            int imageId;

            switch (commentCode) {
                case "SO":
                case "SI":
                    imageId = R.drawable.ic_substitution;
                    break;
                case "YC":
                    imageId = R.drawable.ic_card_yellow;
                    break;
                case "RC":
                    imageId = R.drawable.ic_red_yellow;
                    break;
                case "G":
                    imageId = R.drawable.ic_goal;
                    break;
                default:
                    imageId = -1;
                    break;
            }

            return imageId;
        }
    }
}
