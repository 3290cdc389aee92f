/*
 * Shows the user's favourite teams on the home screen in five fixed slots. Once championships
 * arrive from FutvivoManager, the list comes from the locally saved copy or, for a logged-in user
 * on a refresh, from the API filtered to teams in those championships. updateUI renders the stored
 * teams, and loadedUser records whose list is shown so refresh() refetches only after the user
 * changes.
 */
package com.garvafen.esporteinterativo3.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.api.model.ChampionshipResponseModel
import com.garvafen.esporteinterativo3.api.service.EIApiLayer
import com.garvafen.esporteinterativo3.futvivo.FutvivoManager
import com.garvafen.esporteinterativo3.helpers.UserTeamManager
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class HomeTeamView : RelativeLayout {
    /**
     * Set by the application component in the constructors, so they are ready by onFinishInflate.
     */
    @Inject
    lateinit var client : EIApiLayer

    @Inject
    lateinit var userTeamManager : UserTeamManager

    @Inject
    lateinit var futvivoManager : FutvivoManager

    /**
     * Receives the tapped slot's team, or null from the add-teams button.
     */
    interface HomeTeamViewListener {
        fun teamSelected(team : ChampionshipResponseModel.TeamModel?)
    }

    lateinit var teamNews : View
    lateinit var teamViews : Array<TeamItemView>
    lateinit var noTeamsLayout : ViewGroup
    lateinit var btnAddTeams : View
    lateinit var loading : ProgressBar
    /**
     * Null before any load, 0 after the saved list was used, otherwise the user id whose list came
     * from the API.
     */
    private var loadedUser : Int? = null
    /**
     * Null means still loading; updateUI shows the spinner until this is set.
     */
    private var teams : Array<ChampionshipResponseModel.TeamModel>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        EsporteInterativoApplication.get().component.inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        EsporteInterativoApplication.get().component.inject(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        loading = findViewById(R.id.loading)
        teamViews = arrayOf(
                findViewById(R.id.teamView1),
                findViewById(R.id.teamView2),
                findViewById(R.id.teamView3),
                findViewById(R.id.teamView4),
                findViewById(R.id.teamView5)
        )
        noTeamsLayout = findViewById(R.id.noTeamsLayout)
        btnAddTeams = findViewById(R.id.btnAddTeams)
        teamNews = findViewById(R.id.uiTeamNewsLayout)

        // Children exist only from here, so lookups and the first load start in onFinishInflate;
        // this first updateUI shows the spinner because teams is still null.
        teamNews.visibility = View.GONE
        updateUI()

        loadData(true)
    }

    /**
     * Reads teamViews, so it must be called after inflation finishes or the lateinit access
     * throws.
     */
    fun setListener(listener : HomeTeamViewListener) {
        for (view in teamViews) {
            view.setOnClickListener {
                listener.teamSelected(view.team)
            }
        }
        btnAddTeams.setOnClickListener { listener.teamSelected(null) }
    }

    /**
     * Does nothing before a first list arrives. After a local load (loadedUser 0), a user with id
     * 42 gives 42 != 0, so the API is used; the same user again reuses the saved list.
     */
    fun refresh() {
        if (teams == null) return
        loadData(loadedUser != EiPreferenceHelper.getInstance().userModel.id)
    }

    private fun updateUI() {
        val teams = this.teams
        if (teams == null) {
            loading.visibility = View.VISIBLE
            return
        }
        loading.visibility = View.GONE

        // Slots fill in order: with 3 teams, slots 0 to 2 show teams, slot 3 becomes the add
        // button and slot 4 is hidden; with none, the empty layout shows and all five slots are
        // hidden.
        var view = 0
        teams?.forEach { team ->
            teamViews[view++].setup(team)
        }
        if (view == 0) {
            noTeamsLayout.visibility = View.VISIBLE
        } else {
            noTeamsLayout.visibility = View.GONE
            if (view < 5) {
                teamViews[view++].setupAsAdd()
            }
        }

        while (view < 5) {
            teamViews[view++].visibility = View.INVISIBLE
        }
    }

    /**
     * Each stream error is retried after 5 seconds, and each emitted championship list runs
     * loadUserTeams again.
     */
    private fun loadData(refresh : Boolean) {
        futvivoManager.championshipsObs
                .retryWhen { errors ->
                    errors.delay(5, TimeUnit.SECONDS)
                }
                .subscribe {
                    loadUserTeams(it, refresh)
                }
    }

    fun loadUserTeams(champs : List<ChampionshipResponseModel.ChampionshipModel>, refresh: Boolean) {
        val userId = EiPreferenceHelper.getInstance().userModel.id
        var userTeams : List<ChampionshipResponseModel.TeamModel>
        // Anonymous users (id 0) and non-refresh loads use the saved teams without the network.
        if (userId == 0 || !refresh) {
            loadedUser = 0
            userTeams = userTeamManager.getUserTeams(context, champs)
            teams = userTeams.toTypedArray()
            updateUI()
            return
        }

        // Retries every 5 seconds on error and moves to the main thread before touching views.
        client.getUserTeams(userId, "android")
                .retryWhen { errors ->
                    errors.delay(5, TimeUnit.SECONDS)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    // Teams absent from every loaded championship are dropped before being shown
                    // and saved.
                    userTeams = it.teams.filter {
                        teamForId(it.id, champs) != null
                    }
                    teams = userTeams.toTypedArray()

                    userTeamManager.saveUserTeams(context, userTeams)
                    this.loadedUser = userId
                    updateUI()
                }, {

                })
    }

    private fun teamForId(id: Int, list : List<ChampionshipResponseModel.ChampionshipModel>): ChampionshipResponseModel.TeamModel? {
        for (champ in list) {
            for (team in champ.teams) {
                if (team.id == id) {
                    return team
                }
            }
        }
        return null
    }
}
