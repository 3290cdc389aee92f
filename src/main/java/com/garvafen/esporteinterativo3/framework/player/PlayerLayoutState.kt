/*
 * A closed set of states for the player screen: loading, location and permission problems, geo
 * lock, ready (with whether playback is running), an error with an optional message, up-next, and
 * more-VODs expanded or collapsed.
 */
package com.garvafen.esporteinterativo3.framework.player

/**
 * States of the PlayerFragment views
 *
 */
sealed class PlayerLayoutState {

    object Loading : PlayerLayoutState()

    object LocationProviderDisabled : PlayerLayoutState()

    object PermissionDeniedTemporarily : PlayerLayoutState()

    object PermissionDeniedPermanently : PlayerLayoutState()

    object GeoLock : PlayerLayoutState()

    class Ready(val playing: Boolean) : PlayerLayoutState()

    class Error(val message: String?) : PlayerLayoutState()

    object UpNext : PlayerLayoutState()

    object MoreVODSExpanded : PlayerLayoutState()

    object MoreVODSCollapsed : PlayerLayoutState()
}
