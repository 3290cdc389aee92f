/*
 * Closed set of deep-link destinations; Channel, Vod, Exhibition and Playout carry a target id
 * string, and the other four carry no data.
 */
package com.garvafen.esporteinterativo3.utils.enums

sealed class DeepLinkType {
    class Channel(val id: String) : DeepLinkType()
    object Plans : DeepLinkType()
    object Success : DeepLinkType()
    object Login : DeepLinkType()
    object Help : DeepLinkType()
    class Vod(val id: String) : DeepLinkType()
    class Exhibition(val id: String) : DeepLinkType()
    class Playout(val id: String) : DeepLinkType()
}
