package com.gardelio.core.interactor

import com.gardelio.core.domain.estadio.content.ExhibitionModel
import com.gardelio.core.domain.estadio.content.HomeContentModel

import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList

class DataUseCase {
    private var homeData : HomeContentModel? = null
    val behaviorSubject: BehaviorSubject<HomeContentModel> = BehaviorSubject.create();
    private var homeError : Boolean = false

    private val nextGameBehaviorSubject: BehaviorSubject<Boolean> = BehaviorSubject.create();

    fun setHomeData(homeData: HomeContentModel?){
        this.homeData = homeData
    }

    fun setHomeError(homeError: Boolean){
        this.homeError = homeError
    }

    fun setNextGames(nextGames: ArrayList<ExhibitionModel>){
        homeData?.exhibition = ArrayList()
        homeData?.exhibition = nextGames
    }

    //Publicar datos home
    fun publish(){
        // Builds a fresh model with empty lists for anything missing, so subscribers never get
        // null lists, even before setHomeData.
        val publishData = HomeContentModel(homeData?.exhibition ?: arrayListOf(),
            homeData?.content ?: arrayListOf(),
            homeData?.playouts ?: arrayListOf()
        )

        behaviorSubject.onNext(publishData)
    }

    fun getNextGameBehaviourSubject(): BehaviorSubject<Boolean> {
        return nextGameBehaviorSubject
    }

    fun publishNewGame(){
        // The index is advanced before notifying, so observers that call getScheduledMatch see the
        // next match.
        monitoringNextGameIndex += 1
        nextGameBehaviorSubject.onNext(true)
    }

    private var monitoringNextGameIndex = 0
    //Obtener el próximo partido a monitorear, saltando los que están en vivo
    fun getScheduledMatch(): ExhibitionModel?{
        val data = homeData?.exhibition
        data?.let {
            // Moves the shared index past live matches, stopping at the first one that is not live.
            while (monitoringNextGameIndex < it.size && it[monitoringNextGameIndex].isLive()) {
                monitoringNextGameIndex += 1
            }
            // Returns null once the index passes the last element.
            if((it.size - 1) >= monitoringNextGameIndex){
                return it[monitoringNextGameIndex]
            }
        }

        return null
    }

    //Retornar el último índice de partidos, o -1 si no hay datos
    fun getScheduledMatchSize(): Int{
        // Gives the last valid index, not the count: -1 with no data, 0 for one match.
        var size = -1
        val data = homeData?.exhibition
        data?.let {
            size = (it.size - 1)
        }
        return size
    }

}
