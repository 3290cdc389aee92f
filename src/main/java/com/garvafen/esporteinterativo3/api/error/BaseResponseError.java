/*
 * Empty Serializable base type for parsed error bodies such as RetentionError.
 */
package com.garvafen.esporteinterativo3.api.error;

import java.io.Serializable;

public class BaseResponseError implements Serializable {
}
