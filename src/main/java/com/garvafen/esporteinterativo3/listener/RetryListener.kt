/*
 * Callback contract with one retry hook whose default implementation does nothing.
 */
package com.garvafen.esporteinterativo3.listener

interface RetryListener {

    fun onRetry() {}
}
