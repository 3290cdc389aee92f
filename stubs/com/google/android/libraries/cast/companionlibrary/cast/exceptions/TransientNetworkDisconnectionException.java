// Stand-in for the Cast Companion Library's TransientNetworkDisconnectionException.
package com.google.android.libraries.cast.companionlibrary.cast.exceptions;

public class TransientNetworkDisconnectionException extends Exception {
}
