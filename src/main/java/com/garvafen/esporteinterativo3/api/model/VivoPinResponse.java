/*
 * Has no fields, so it conveys nothing except that its type was produced.
 */
package com.garvafen.esporteinterativo3.api.model;

import java.io.Serializable;

public class VivoPinResponse implements Serializable {
}
