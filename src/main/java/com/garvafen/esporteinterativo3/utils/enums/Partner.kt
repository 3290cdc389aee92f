/*
 * Fixed list of partners, each with a display name, a screen label, a slug and a nullable url.
 */
package com.garvafen.esporteinterativo3.utils.enums

enum class Partner(val partnerName: String, val screenName: String, val slug: String, val url: String?) {
    VIVO_AUTH("Vivo", "Vivo Autenticação", "vivo", null),
    OI("Oi", "Login Oi", "oi", null),
    VERO("Vero", "Login Vero", "vero", null),
    /**
     * The only entry with an empty slug and a non-null url; every other entry has url null.
     */
    CLARONXT("Claronxt", "Login Claro nxt", "", "https://www.streaming-app.example/nextel"),
    PLAYHUB("PlayHub", "Login Playhub", "playhub", null),
    LINQ("LinQ", "Login Linq", "linq", null),
    PRIMEPASS("PrimePass", "Login Primepass", "primepass", null),
    POINTNETWORKS("PointNetworks", "Login PointNetworks", "pointnet", null),
    NAVEGAMAIS("Navegamais", "Login Navegamais", "navegamais", null),
    PANDANETWORK("PandaNetwork", "Login PandaNetwork", "pandanetwork", null),
    GRAFNET("GrafNet", "Login GrafNet", "grafnet", null),
    MICROWEBNET("Microwebnet", "Login Microwebnet", "microwebnet", null),
}
