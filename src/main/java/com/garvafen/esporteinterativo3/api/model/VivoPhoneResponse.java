/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;

public class VivoPhoneResponse implements Serializable {
}
