/*
 * Wraps the vh_match_lineup layout. It inflates a view tree or accepts an existing one, looks up
 * each required child by resource id, and keeps the results in final fields so callers reach the
 * child views without repeating the lookups. Both inflate overloads end in bind, the only place a
 * binding object is built, since the constructor is private. bind walks the ids in a fixed order
 * and stops at the first one absent from the tree, throwing a NullPointerException that carries
 * that id's resource name. The tree's root must itself be a RelativeLayout, because bind casts it
 * to that type before building the binding.
 */
package com.garvafen.esporteinterativo3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.esporteinterativo3.R;

/**
 * Holds the root and one reference per required child view. Every field is final and set once in
 * the constructor, so one instance always describes the single tree it was built from; another
 * tree needs its own call to bind.
 */
public final class VhMatchLineupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object typed as
   * RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are non-null once an instance exists, because bind reaches the constructor
   * only after every lookup has returned a view. Code holding a binding can therefore use them
   * without null checks.
   */
  @NonNull
  public final ImageView imageCoach;

  @NonNull
  public final ImageView imageGoalKeeper;

  /**
   * The imageRoster2 to imageRoster5 fields come in sets of four suffixed Goals, RedCards,
   * Substitution and YellowCards. Each field appears in the same position in the field list, the
   * constructor parameters, the assignments and the lookups in bind, so adding or removing one
   * means editing all four places together.
   */
  @NonNull
  public final ImageView imageRoster2Goals;

  @NonNull
  public final ImageView imageRoster2RedCards;

  @NonNull
  public final ImageView imageRoster2Substitution;

  @NonNull
  public final ImageView imageRoster2YellowCards;

  @NonNull
  public final ImageView imageRoster3Goals;

  @NonNull
  public final ImageView imageRoster3RedCards;

  @NonNull
  public final ImageView imageRoster3Substitution;

  @NonNull
  public final ImageView imageRoster3YellowCards;

  @NonNull
  public final ImageView imageRoster4Goals;

  @NonNull
  public final ImageView imageRoster4RedCards;

  @NonNull
  public final ImageView imageRoster4Substitution;

  @NonNull
  public final ImageView imageRoster4YellowCards;

  @NonNull
  public final ImageView imageRoster5Goals;

  @NonNull
  public final ImageView imageRoster5RedCards;

  @NonNull
  public final ImageView imageRoster5Substitution;

  @NonNull
  public final ImageView imageRoster5YellowCards;

  /**
   * The imageRosterA fields run from A2 to A11, with Activity variants only for A6 to A11, and
   * there is no imageRosterA1. The image set is therefore not uniform across the roster numbers,
   * unlike the textRosterA fields further down.
   */
  @NonNull
  public final ImageView imageRosterA10;

  @NonNull
  public final ImageView imageRosterA10Activity;

  @NonNull
  public final ImageView imageRosterA11;

  @NonNull
  public final ImageView imageRosterA11Activity;

  @NonNull
  public final ImageView imageRosterA2;

  @NonNull
  public final ImageView imageRosterA3;

  @NonNull
  public final ImageView imageRosterA4;

  @NonNull
  public final ImageView imageRosterA5;

  @NonNull
  public final ImageView imageRosterA6;

  @NonNull
  public final ImageView imageRosterA6Activity;

  @NonNull
  public final ImageView imageRosterA7;

  @NonNull
  public final ImageView imageRosterA7Activity;

  @NonNull
  public final ImageView imageRosterA8;

  @NonNull
  public final ImageView imageRosterA8Activity;

  @NonNull
  public final ImageView imageRosterA9;

  @NonNull
  public final ImageView imageRosterA9Activity;

  /**
   * The keeper image set repeats the four suffixes of the numbered roster sets: Goals, RedCards,
   * Substitution and YellowCards.
   */
  @NonNull
  public final ImageView imageRosterKeeperGoals;

  @NonNull
  public final ImageView imageRosterKeeperRedCards;

  @NonNull
  public final ImageView imageRosterKeeperSubstitution;

  @NonNull
  public final ImageView imageRosterKeeperYellowCards;

  /**
   * These two fields are LinearLayout because bind assigns the lookup result to that type.
   * findViewById returns a generic result, so if the layout declares a different view class under
   * one of these ids, bind fails with a ClassCastException rather than at a null check.
   */
  @NonNull
  public final LinearLayout teamActivityHolder;

  @NonNull
  public final LinearLayout teamCastPickerLayout;

  /**
   * textActivityRoster6 to textActivityRoster11 cover the same numbers as the
   * imageRosterA6Activity to imageRosterA11Activity images.
   */
  @NonNull
  public final TextView textActivityRoster10;

  @NonNull
  public final TextView textActivityRoster11;

  @NonNull
  public final TextView textActivityRoster6;

  @NonNull
  public final TextView textActivityRoster7;

  @NonNull
  public final TextView textActivityRoster8;

  @NonNull
  public final TextView textActivityRoster9;

  @NonNull
  public final TextView textCoach1;

  @NonNull
  public final TextView textPlayerActivity;

  @NonNull
  public final TextView textPlayers;

  /**
   * textRoster1Substitution is the only text field for roster number 1. Sets 2 to 4 have the four
   * suffixes, while set 5 has textRoster5 where the others have a Goals field.
   */
  @NonNull
  public final TextView textRoster1Substitution;

  @NonNull
  public final TextView textRoster2Goals;

  @NonNull
  public final TextView textRoster2RedCards;

  @NonNull
  public final TextView textRoster2Substitution;

  @NonNull
  public final TextView textRoster2YellowCards;

  @NonNull
  public final TextView textRoster3Goals;

  @NonNull
  public final TextView textRoster3RedCards;

  @NonNull
  public final TextView textRoster3Substitution;

  @NonNull
  public final TextView textRoster3YellowCards;

  @NonNull
  public final TextView textRoster4Goals;

  @NonNull
  public final TextView textRoster4RedCards;

  @NonNull
  public final TextView textRoster4Substitution;

  @NonNull
  public final TextView textRoster4YellowCards;

  @NonNull
  public final TextView textRoster5;

  @NonNull
  public final TextView textRoster5RedCards;

  @NonNull
  public final TextView textRoster5Substitution;

  @NonNull
  public final TextView textRoster5YellowCards;

  /**
   * The textRosterA fields cover the full range A1 to A11, including the A1 that the image fields
   * lack.
   */
  @NonNull
  public final TextView textRosterA1;

  @NonNull
  public final TextView textRosterA10;

  @NonNull
  public final TextView textRosterA11;

  @NonNull
  public final TextView textRosterA2;

  @NonNull
  public final TextView textRosterA3;

  @NonNull
  public final TextView textRosterA4;

  @NonNull
  public final TextView textRosterA5;

  @NonNull
  public final TextView textRosterA6;

  @NonNull
  public final TextView textRosterA7;

  @NonNull
  public final TextView textRosterA8;

  @NonNull
  public final TextView textRosterA9;

  /**
   * The keeper text fields are textRosterKeeper plus RedCards and YellowCards only, with no Goals
   * or Substitution text, unlike the keeper image set.
   */
  @NonNull
  public final TextView textRosterKeeper;

  @NonNull
  public final TextView textRosterKeeperRedCards;

  @NonNull
  public final TextView textRosterKeeperYellowCards;

  @NonNull
  public final TextView textTeamAName;

  @NonNull
  public final TextView textTeamBName;

  /**
   * Takes the root followed by every child, in the same order that bind passes them. The
   * parameters are positional and many share a type, so swapping two ImageView or two TextView
   * arguments still compiles but stores views in the wrong fields. The parameter order, the call
   * in bind and the assignments below must stay aligned.
   */
  private VhMatchLineupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCoach,
      @NonNull ImageView imageGoalKeeper, @NonNull ImageView imageRoster2Goals,
      @NonNull ImageView imageRoster2RedCards, @NonNull ImageView imageRoster2Substitution,
      @NonNull ImageView imageRoster2YellowCards, @NonNull ImageView imageRoster3Goals,
      @NonNull ImageView imageRoster3RedCards, @NonNull ImageView imageRoster3Substitution,
      @NonNull ImageView imageRoster3YellowCards, @NonNull ImageView imageRoster4Goals,
      @NonNull ImageView imageRoster4RedCards, @NonNull ImageView imageRoster4Substitution,
      @NonNull ImageView imageRoster4YellowCards, @NonNull ImageView imageRoster5Goals,
      @NonNull ImageView imageRoster5RedCards, @NonNull ImageView imageRoster5Substitution,
      @NonNull ImageView imageRoster5YellowCards, @NonNull ImageView imageRosterA10,
      @NonNull ImageView imageRosterA10Activity, @NonNull ImageView imageRosterA11,
      @NonNull ImageView imageRosterA11Activity, @NonNull ImageView imageRosterA2,
      @NonNull ImageView imageRosterA3, @NonNull ImageView imageRosterA4,
      @NonNull ImageView imageRosterA5, @NonNull ImageView imageRosterA6,
      @NonNull ImageView imageRosterA6Activity, @NonNull ImageView imageRosterA7,
      @NonNull ImageView imageRosterA7Activity, @NonNull ImageView imageRosterA8,
      @NonNull ImageView imageRosterA8Activity, @NonNull ImageView imageRosterA9,
      @NonNull ImageView imageRosterA9Activity, @NonNull ImageView imageRosterKeeperGoals,
      @NonNull ImageView imageRosterKeeperRedCards,
      @NonNull ImageView imageRosterKeeperSubstitution,
      @NonNull ImageView imageRosterKeeperYellowCards, @NonNull LinearLayout teamActivityHolder,
      @NonNull LinearLayout teamCastPickerLayout, @NonNull TextView textActivityRoster10,
      @NonNull TextView textActivityRoster11, @NonNull TextView textActivityRoster6,
      @NonNull TextView textActivityRoster7, @NonNull TextView textActivityRoster8,
      @NonNull TextView textActivityRoster9, @NonNull TextView textCoach1,
      @NonNull TextView textPlayerActivity, @NonNull TextView textPlayers,
      @NonNull TextView textRoster1Substitution, @NonNull TextView textRoster2Goals,
      @NonNull TextView textRoster2RedCards, @NonNull TextView textRoster2Substitution,
      @NonNull TextView textRoster2YellowCards, @NonNull TextView textRoster3Goals,
      @NonNull TextView textRoster3RedCards, @NonNull TextView textRoster3Substitution,
      @NonNull TextView textRoster3YellowCards, @NonNull TextView textRoster4Goals,
      @NonNull TextView textRoster4RedCards, @NonNull TextView textRoster4Substitution,
      @NonNull TextView textRoster4YellowCards, @NonNull TextView textRoster5,
      @NonNull TextView textRoster5RedCards, @NonNull TextView textRoster5Substitution,
      @NonNull TextView textRoster5YellowCards, @NonNull TextView textRosterA1,
      @NonNull TextView textRosterA10, @NonNull TextView textRosterA11, @NonNull TextView textRosterA2,
      @NonNull TextView textRosterA3, @NonNull TextView textRosterA4, @NonNull TextView textRosterA5,
      @NonNull TextView textRosterA6, @NonNull TextView textRosterA7, @NonNull TextView textRosterA8,
      @NonNull TextView textRosterA9, @NonNull TextView textRosterKeeper,
      @NonNull TextView textRosterKeeperRedCards, @NonNull TextView textRosterKeeperYellowCards,
      @NonNull TextView textTeamAName, @NonNull TextView textTeamBName) {
    // Only assigns here and does no lookup or validation of its own, so the non-null guarantee on
    // these fields comes entirely from the checks in bind.
    this.rootView = rootView;
    this.imageCoach = imageCoach;
    this.imageGoalKeeper = imageGoalKeeper;
    this.imageRoster2Goals = imageRoster2Goals;
    this.imageRoster2RedCards = imageRoster2RedCards;
    this.imageRoster2Substitution = imageRoster2Substitution;
    this.imageRoster2YellowCards = imageRoster2YellowCards;
    this.imageRoster3Goals = imageRoster3Goals;
    this.imageRoster3RedCards = imageRoster3RedCards;
    this.imageRoster3Substitution = imageRoster3Substitution;
    this.imageRoster3YellowCards = imageRoster3YellowCards;
    this.imageRoster4Goals = imageRoster4Goals;
    this.imageRoster4RedCards = imageRoster4RedCards;
    this.imageRoster4Substitution = imageRoster4Substitution;
    this.imageRoster4YellowCards = imageRoster4YellowCards;
    this.imageRoster5Goals = imageRoster5Goals;
    this.imageRoster5RedCards = imageRoster5RedCards;
    this.imageRoster5Substitution = imageRoster5Substitution;
    this.imageRoster5YellowCards = imageRoster5YellowCards;
    this.imageRosterA10 = imageRosterA10;
    this.imageRosterA10Activity = imageRosterA10Activity;
    this.imageRosterA11 = imageRosterA11;
    this.imageRosterA11Activity = imageRosterA11Activity;
    this.imageRosterA2 = imageRosterA2;
    this.imageRosterA3 = imageRosterA3;
    this.imageRosterA4 = imageRosterA4;
    this.imageRosterA5 = imageRosterA5;
    this.imageRosterA6 = imageRosterA6;
    this.imageRosterA6Activity = imageRosterA6Activity;
    this.imageRosterA7 = imageRosterA7;
    this.imageRosterA7Activity = imageRosterA7Activity;
    this.imageRosterA8 = imageRosterA8;
    this.imageRosterA8Activity = imageRosterA8Activity;
    this.imageRosterA9 = imageRosterA9;
    this.imageRosterA9Activity = imageRosterA9Activity;
    this.imageRosterKeeperGoals = imageRosterKeeperGoals;
    this.imageRosterKeeperRedCards = imageRosterKeeperRedCards;
    this.imageRosterKeeperSubstitution = imageRosterKeeperSubstitution;
    this.imageRosterKeeperYellowCards = imageRosterKeeperYellowCards;
    this.teamActivityHolder = teamActivityHolder;
    this.teamCastPickerLayout = teamCastPickerLayout;
    this.textActivityRoster10 = textActivityRoster10;
    this.textActivityRoster11 = textActivityRoster11;
    this.textActivityRoster6 = textActivityRoster6;
    this.textActivityRoster7 = textActivityRoster7;
    this.textActivityRoster8 = textActivityRoster8;
    this.textActivityRoster9 = textActivityRoster9;
    this.textCoach1 = textCoach1;
    this.textPlayerActivity = textPlayerActivity;
    this.textPlayers = textPlayers;
    this.textRoster1Substitution = textRoster1Substitution;
    this.textRoster2Goals = textRoster2Goals;
    this.textRoster2RedCards = textRoster2RedCards;
    this.textRoster2Substitution = textRoster2Substitution;
    this.textRoster2YellowCards = textRoster2YellowCards;
    this.textRoster3Goals = textRoster3Goals;
    this.textRoster3RedCards = textRoster3RedCards;
    this.textRoster3Substitution = textRoster3Substitution;
    this.textRoster3YellowCards = textRoster3YellowCards;
    this.textRoster4Goals = textRoster4Goals;
    this.textRoster4RedCards = textRoster4RedCards;
    this.textRoster4Substitution = textRoster4Substitution;
    this.textRoster4YellowCards = textRoster4YellowCards;
    this.textRoster5 = textRoster5;
    this.textRoster5RedCards = textRoster5RedCards;
    this.textRoster5Substitution = textRoster5Substitution;
    this.textRoster5YellowCards = textRoster5YellowCards;
    this.textRosterA1 = textRosterA1;
    this.textRosterA10 = textRosterA10;
    this.textRosterA11 = textRosterA11;
    this.textRosterA2 = textRosterA2;
    this.textRosterA3 = textRosterA3;
    this.textRosterA4 = textRosterA4;
    this.textRosterA5 = textRosterA5;
    this.textRosterA6 = textRosterA6;
    this.textRosterA7 = textRosterA7;
    this.textRosterA8 = textRosterA8;
    this.textRosterA9 = textRosterA9;
    this.textRosterKeeper = textRosterKeeper;
    this.textRosterKeeperRedCards = textRosterKeeperRedCards;
    this.textRosterKeeperYellowCards = textRosterKeeperYellowCards;
    this.textTeamAName = textTeamAName;
    this.textTeamBName = textTeamBName;
  }

  /**
   * Meets the ViewBinding contract with a RelativeLayout return type. The object returned is
   * exactly the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container. Use the
   * three-argument overload when the view is headed for a known parent and its layout attributes
   * must apply.
   */
  @NonNull
  public static VhMatchLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent as true must also pass a non-null parent, because the
   * attach step calls addView on it. With false, parent may be null and is used only during
   * inflation.
   */
  @NonNull
  public static VhMatchLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. parent then
    // serves only to build LayoutParams, and inflate returns the layout's own root instead of the
    // parent. bind needs that root, since it casts it to RelativeLayout and reads the children
    // from it.
    View root = inflater.inflate(R.layout.vh_match_lineup, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root equal to the
    // layout's root while still adding it to parent with the LayoutParams derived during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the view was attached. If an id is missing, the
    // exception leaves this method after addView has already run, so an attached view stays in
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout and does no inflation
   * itself. Each call performs every lookup again and returns a new binding. findViewById searches
   * rootView and its descendants, and if the tree reuses an id, whichever match the search reaches
   * first is bound.
   */
  @NonNull
  public static VhMatchLineupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump with break to the shared error path after
    // it. Only the final return leaves the block normally, so any code reached after the block
    // knows that id holds the resource id that was not found. For example, if imageCoach exists
    // but imageGoalKeeper does not, id equals R.id.imageGoalKeeper when the break fires, and that
    // name ends up in the message.
    missingId: {
      // id is set before each lookup, not after it, so at the moment of a break it still names the
      // view that returned null.
      id = R.id.imageCoach;
      ImageView imageCoach = rootView.findViewById(id);
      if (imageCoach == null) {
        // Stops at the first missing view, so later ids are never looked up in that call and only
        // one name is ever reported.
        break missingId;
      }

      id = R.id.imageGoalKeeper;
      ImageView imageGoalKeeper = rootView.findViewById(id);
      if (imageGoalKeeper == null) {
        break missingId;
      }

      id = R.id.imageRoster2Goals;
      ImageView imageRoster2Goals = rootView.findViewById(id);
      if (imageRoster2Goals == null) {
        break missingId;
      }

      id = R.id.imageRoster2RedCards;
      ImageView imageRoster2RedCards = rootView.findViewById(id);
      if (imageRoster2RedCards == null) {
        break missingId;
      }

      id = R.id.imageRoster2Substitution;
      ImageView imageRoster2Substitution = rootView.findViewById(id);
      if (imageRoster2Substitution == null) {
        break missingId;
      }

      id = R.id.imageRoster2YellowCards;
      ImageView imageRoster2YellowCards = rootView.findViewById(id);
      if (imageRoster2YellowCards == null) {
        break missingId;
      }

      id = R.id.imageRoster3Goals;
      ImageView imageRoster3Goals = rootView.findViewById(id);
      if (imageRoster3Goals == null) {
        break missingId;
      }

      id = R.id.imageRoster3RedCards;
      ImageView imageRoster3RedCards = rootView.findViewById(id);
      if (imageRoster3RedCards == null) {
        break missingId;
      }

      id = R.id.imageRoster3Substitution;
      ImageView imageRoster3Substitution = rootView.findViewById(id);
      if (imageRoster3Substitution == null) {
        break missingId;
      }

      id = R.id.imageRoster3YellowCards;
      ImageView imageRoster3YellowCards = rootView.findViewById(id);
      if (imageRoster3YellowCards == null) {
        break missingId;
      }

      id = R.id.imageRoster4Goals;
      ImageView imageRoster4Goals = rootView.findViewById(id);
      if (imageRoster4Goals == null) {
        break missingId;
      }

      id = R.id.imageRoster4RedCards;
      ImageView imageRoster4RedCards = rootView.findViewById(id);
      if (imageRoster4RedCards == null) {
        break missingId;
      }

      id = R.id.imageRoster4Substitution;
      ImageView imageRoster4Substitution = rootView.findViewById(id);
      if (imageRoster4Substitution == null) {
        break missingId;
      }

      id = R.id.imageRoster4YellowCards;
      ImageView imageRoster4YellowCards = rootView.findViewById(id);
      if (imageRoster4YellowCards == null) {
        break missingId;
      }

      id = R.id.imageRoster5Goals;
      ImageView imageRoster5Goals = rootView.findViewById(id);
      if (imageRoster5Goals == null) {
        break missingId;
      }

      id = R.id.imageRoster5RedCards;
      ImageView imageRoster5RedCards = rootView.findViewById(id);
      if (imageRoster5RedCards == null) {
        break missingId;
      }

      id = R.id.imageRoster5Substitution;
      ImageView imageRoster5Substitution = rootView.findViewById(id);
      if (imageRoster5Substitution == null) {
        break missingId;
      }

      id = R.id.imageRoster5YellowCards;
      ImageView imageRoster5YellowCards = rootView.findViewById(id);
      if (imageRoster5YellowCards == null) {
        break missingId;
      }

      // The A-roster image lookups follow the field order A10, A10Activity, A11, A11Activity, A2
      // and so on. That order only decides which missing view is reported first, not which view
      // goes into which field.
      id = R.id.imageRosterA10;
      ImageView imageRosterA10 = rootView.findViewById(id);
      if (imageRosterA10 == null) {
        break missingId;
      }

      id = R.id.imageRosterA10Activity;
      ImageView imageRosterA10Activity = rootView.findViewById(id);
      if (imageRosterA10Activity == null) {
        break missingId;
      }

      id = R.id.imageRosterA11;
      ImageView imageRosterA11 = rootView.findViewById(id);
      if (imageRosterA11 == null) {
        break missingId;
      }

      id = R.id.imageRosterA11Activity;
      ImageView imageRosterA11Activity = rootView.findViewById(id);
      if (imageRosterA11Activity == null) {
        break missingId;
      }

      id = R.id.imageRosterA2;
      ImageView imageRosterA2 = rootView.findViewById(id);
      if (imageRosterA2 == null) {
        break missingId;
      }

      id = R.id.imageRosterA3;
      ImageView imageRosterA3 = rootView.findViewById(id);
      if (imageRosterA3 == null) {
        break missingId;
      }

      id = R.id.imageRosterA4;
      ImageView imageRosterA4 = rootView.findViewById(id);
      if (imageRosterA4 == null) {
        break missingId;
      }

      id = R.id.imageRosterA5;
      ImageView imageRosterA5 = rootView.findViewById(id);
      if (imageRosterA5 == null) {
        break missingId;
      }

      id = R.id.imageRosterA6;
      ImageView imageRosterA6 = rootView.findViewById(id);
      if (imageRosterA6 == null) {
        break missingId;
      }

      id = R.id.imageRosterA6Activity;
      ImageView imageRosterA6Activity = rootView.findViewById(id);
      if (imageRosterA6Activity == null) {
        break missingId;
      }

      id = R.id.imageRosterA7;
      ImageView imageRosterA7 = rootView.findViewById(id);
      if (imageRosterA7 == null) {
        break missingId;
      }

      id = R.id.imageRosterA7Activity;
      ImageView imageRosterA7Activity = rootView.findViewById(id);
      if (imageRosterA7Activity == null) {
        break missingId;
      }

      id = R.id.imageRosterA8;
      ImageView imageRosterA8 = rootView.findViewById(id);
      if (imageRosterA8 == null) {
        break missingId;
      }

      id = R.id.imageRosterA8Activity;
      ImageView imageRosterA8Activity = rootView.findViewById(id);
      if (imageRosterA8Activity == null) {
        break missingId;
      }

      id = R.id.imageRosterA9;
      ImageView imageRosterA9 = rootView.findViewById(id);
      if (imageRosterA9 == null) {
        break missingId;
      }

      id = R.id.imageRosterA9Activity;
      ImageView imageRosterA9Activity = rootView.findViewById(id);
      if (imageRosterA9Activity == null) {
        break missingId;
      }

      id = R.id.imageRosterKeeperGoals;
      ImageView imageRosterKeeperGoals = rootView.findViewById(id);
      if (imageRosterKeeperGoals == null) {
        break missingId;
      }

      id = R.id.imageRosterKeeperRedCards;
      ImageView imageRosterKeeperRedCards = rootView.findViewById(id);
      if (imageRosterKeeperRedCards == null) {
        break missingId;
      }

      id = R.id.imageRosterKeeperSubstitution;
      ImageView imageRosterKeeperSubstitution = rootView.findViewById(id);
      if (imageRosterKeeperSubstitution == null) {
        break missingId;
      }

      id = R.id.imageRosterKeeperYellowCards;
      ImageView imageRosterKeeperYellowCards = rootView.findViewById(id);
      if (imageRosterKeeperYellowCards == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the earliest in this
      // sequence is reported. For example, with both teamActivityHolder and textTeamBName absent,
      // the message names teamActivityHolder, and textTeamBName surfaces only after the first is
      // restored.
      id = R.id.teamActivityHolder;
      LinearLayout teamActivityHolder = rootView.findViewById(id);
      if (teamActivityHolder == null) {
        break missingId;
      }

      // Like the lookup above, this assigns to LinearLayout, so a view of another class under this
      // id fails with a ClassCastException before the null check runs.
      id = R.id.teamCastPickerLayout;
      LinearLayout teamCastPickerLayout = rootView.findViewById(id);
      if (teamCastPickerLayout == null) {
        break missingId;
      }

      // From here on every lookup assigns to TextView, so any view class that is not a TextView or
      // a subclass of it fails the assignment rather than the null check.
      id = R.id.textActivityRoster10;
      TextView textActivityRoster10 = rootView.findViewById(id);
      if (textActivityRoster10 == null) {
        break missingId;
      }

      id = R.id.textActivityRoster11;
      TextView textActivityRoster11 = rootView.findViewById(id);
      if (textActivityRoster11 == null) {
        break missingId;
      }

      id = R.id.textActivityRoster6;
      TextView textActivityRoster6 = rootView.findViewById(id);
      if (textActivityRoster6 == null) {
        break missingId;
      }

      id = R.id.textActivityRoster7;
      TextView textActivityRoster7 = rootView.findViewById(id);
      if (textActivityRoster7 == null) {
        break missingId;
      }

      id = R.id.textActivityRoster8;
      TextView textActivityRoster8 = rootView.findViewById(id);
      if (textActivityRoster8 == null) {
        break missingId;
      }

      id = R.id.textActivityRoster9;
      TextView textActivityRoster9 = rootView.findViewById(id);
      if (textActivityRoster9 == null) {
        break missingId;
      }

      id = R.id.textCoach1;
      TextView textCoach1 = rootView.findViewById(id);
      if (textCoach1 == null) {
        break missingId;
      }

      id = R.id.textPlayerActivity;
      TextView textPlayerActivity = rootView.findViewById(id);
      if (textPlayerActivity == null) {
        break missingId;
      }

      id = R.id.textPlayers;
      TextView textPlayers = rootView.findViewById(id);
      if (textPlayers == null) {
        break missingId;
      }

      // textRoster1Substitution has no sibling lookups for roster number 1 and is the only
      // roster-1 view that bind requires.
      id = R.id.textRoster1Substitution;
      TextView textRoster1Substitution = rootView.findViewById(id);
      if (textRoster1Substitution == null) {
        break missingId;
      }

      id = R.id.textRoster2Goals;
      TextView textRoster2Goals = rootView.findViewById(id);
      if (textRoster2Goals == null) {
        break missingId;
      }

      id = R.id.textRoster2RedCards;
      TextView textRoster2RedCards = rootView.findViewById(id);
      if (textRoster2RedCards == null) {
        break missingId;
      }

      id = R.id.textRoster2Substitution;
      TextView textRoster2Substitution = rootView.findViewById(id);
      if (textRoster2Substitution == null) {
        break missingId;
      }

      id = R.id.textRoster2YellowCards;
      TextView textRoster2YellowCards = rootView.findViewById(id);
      if (textRoster2YellowCards == null) {
        break missingId;
      }

      id = R.id.textRoster3Goals;
      TextView textRoster3Goals = rootView.findViewById(id);
      if (textRoster3Goals == null) {
        break missingId;
      }

      id = R.id.textRoster3RedCards;
      TextView textRoster3RedCards = rootView.findViewById(id);
      if (textRoster3RedCards == null) {
        break missingId;
      }

      id = R.id.textRoster3Substitution;
      TextView textRoster3Substitution = rootView.findViewById(id);
      if (textRoster3Substitution == null) {
        break missingId;
      }

      id = R.id.textRoster3YellowCards;
      TextView textRoster3YellowCards = rootView.findViewById(id);
      if (textRoster3YellowCards == null) {
        break missingId;
      }

      id = R.id.textRoster4Goals;
      TextView textRoster4Goals = rootView.findViewById(id);
      if (textRoster4Goals == null) {
        break missingId;
      }

      id = R.id.textRoster4RedCards;
      TextView textRoster4RedCards = rootView.findViewById(id);
      if (textRoster4RedCards == null) {
        break missingId;
      }

      id = R.id.textRoster4Substitution;
      TextView textRoster4Substitution = rootView.findViewById(id);
      if (textRoster4Substitution == null) {
        break missingId;
      }

      id = R.id.textRoster4YellowCards;
      TextView textRoster4YellowCards = rootView.findViewById(id);
      if (textRoster4YellowCards == null) {
        break missingId;
      }

      // Set 5's text lookups begin with textRoster5 where sets 2 to 4 begin with a Goals id,
      // matching the field list.
      id = R.id.textRoster5;
      TextView textRoster5 = rootView.findViewById(id);
      if (textRoster5 == null) {
        break missingId;
      }

      id = R.id.textRoster5RedCards;
      TextView textRoster5RedCards = rootView.findViewById(id);
      if (textRoster5RedCards == null) {
        break missingId;
      }

      id = R.id.textRoster5Substitution;
      TextView textRoster5Substitution = rootView.findViewById(id);
      if (textRoster5Substitution == null) {
        break missingId;
      }

      id = R.id.textRoster5YellowCards;
      TextView textRoster5YellowCards = rootView.findViewById(id);
      if (textRoster5YellowCards == null) {
        break missingId;
      }

      // The text lookups for the A roster include A1, which the image lookups above had no
      // counterpart for, so a layout missing textRosterA1 fails even though no image is tied to
      // it.
      id = R.id.textRosterA1;
      TextView textRosterA1 = rootView.findViewById(id);
      if (textRosterA1 == null) {
        break missingId;
      }

      id = R.id.textRosterA10;
      TextView textRosterA10 = rootView.findViewById(id);
      if (textRosterA10 == null) {
        break missingId;
      }

      id = R.id.textRosterA11;
      TextView textRosterA11 = rootView.findViewById(id);
      if (textRosterA11 == null) {
        break missingId;
      }

      id = R.id.textRosterA2;
      TextView textRosterA2 = rootView.findViewById(id);
      if (textRosterA2 == null) {
        break missingId;
      }

      id = R.id.textRosterA3;
      TextView textRosterA3 = rootView.findViewById(id);
      if (textRosterA3 == null) {
        break missingId;
      }

      id = R.id.textRosterA4;
      TextView textRosterA4 = rootView.findViewById(id);
      if (textRosterA4 == null) {
        break missingId;
      }

      id = R.id.textRosterA5;
      TextView textRosterA5 = rootView.findViewById(id);
      if (textRosterA5 == null) {
        break missingId;
      }

      id = R.id.textRosterA6;
      TextView textRosterA6 = rootView.findViewById(id);
      if (textRosterA6 == null) {
        break missingId;
      }

      id = R.id.textRosterA7;
      TextView textRosterA7 = rootView.findViewById(id);
      if (textRosterA7 == null) {
        break missingId;
      }

      id = R.id.textRosterA8;
      TextView textRosterA8 = rootView.findViewById(id);
      if (textRosterA8 == null) {
        break missingId;
      }

      id = R.id.textRosterA9;
      TextView textRosterA9 = rootView.findViewById(id);
      if (textRosterA9 == null) {
        break missingId;
      }

      // Only three keeper text ids are required, so a layout may omit any other keeper text
      // without failing bind.
      id = R.id.textRosterKeeper;
      TextView textRosterKeeper = rootView.findViewById(id);
      if (textRosterKeeper == null) {
        break missingId;
      }

      id = R.id.textRosterKeeperRedCards;
      TextView textRosterKeeperRedCards = rootView.findViewById(id);
      if (textRosterKeeperRedCards == null) {
        break missingId;
      }

      id = R.id.textRosterKeeperYellowCards;
      TextView textRosterKeeperYellowCards = rootView.findViewById(id);
      if (textRosterKeeperYellowCards == null) {
        break missingId;
      }

      id = R.id.textTeamAName;
      TextView textTeamAName = rootView.findViewById(id);
      if (textTeamAName == null) {
        break missingId;
      }

      // This is the last check. Passing it means every required child exists with the expected
      // class, and only the root cast below can still fail.
      id = R.id.textTeamBName;
      TextView textTeamBName = rootView.findViewById(id);
      if (textTeamBName == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null. The cast requires the tree's root to be
      // a RelativeLayout itself, so a different root class throws ClassCastException here even
      // though every child was found.
      return new VhMatchLineupBinding((RelativeLayout) rootView, imageCoach, imageGoalKeeper,
          imageRoster2Goals, imageRoster2RedCards, imageRoster2Substitution, imageRoster2YellowCards,
          imageRoster3Goals, imageRoster3RedCards, imageRoster3Substitution, imageRoster3YellowCards,
          imageRoster4Goals, imageRoster4RedCards, imageRoster4Substitution, imageRoster4YellowCards,
          imageRoster5Goals, imageRoster5RedCards, imageRoster5Substitution, imageRoster5YellowCards,
          imageRosterA10, imageRosterA10Activity, imageRosterA11, imageRosterA11Activity,
          imageRosterA2, imageRosterA3, imageRosterA4, imageRosterA5, imageRosterA6,
          imageRosterA6Activity, imageRosterA7, imageRosterA7Activity, imageRosterA8,
          imageRosterA8Activity, imageRosterA9, imageRosterA9Activity, imageRosterKeeperGoals,
          imageRosterKeeperRedCards, imageRosterKeeperSubstitution, imageRosterKeeperYellowCards,
          teamActivityHolder, teamCastPickerLayout, textActivityRoster10, textActivityRoster11,
          textActivityRoster6, textActivityRoster7, textActivityRoster8, textActivityRoster9,
          textCoach1, textPlayerActivity, textPlayers, textRoster1Substitution, textRoster2Goals,
          textRoster2RedCards, textRoster2Substitution, textRoster2YellowCards, textRoster3Goals,
          textRoster3RedCards, textRoster3Substitution, textRoster3YellowCards, textRoster4Goals,
          textRoster4RedCards, textRoster4Substitution, textRoster4YellowCards, textRoster5,
          textRoster5RedCards, textRoster5Substitution, textRoster5YellowCards, textRosterA1,
          textRosterA10, textRosterA11, textRosterA2, textRosterA3, textRosterA4, textRosterA5,
          textRosterA6, textRosterA7, textRosterA8, textRosterA9, textRosterKeeper,
          textRosterKeeperRedCards, textRosterKeeperYellowCards, textTeamAName, textTeamBName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by its layout name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind either return a fully populated
    // binding or fail outright. No partly filled binding ever reaches a caller, which is what
    // makes the @NonNull fields hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
