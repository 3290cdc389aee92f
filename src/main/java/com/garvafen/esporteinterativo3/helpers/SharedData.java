package com.garvafen.esporteinterativo3.helpers;

/**
 * Classe para compartilhamento global de dados
 */

public class SharedData {
    /**
     * Package-private and static, so every class in this package reads and changes the same count.
     */
    static int runningActivities = 0;
}
