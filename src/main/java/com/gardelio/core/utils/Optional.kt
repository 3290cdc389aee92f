/*
 * Holds one value of type T that callers can reassign later.
 */
package com.gardelio.core.utils

/**
 * T has no upper bound, so a nullable type argument lets value be null.
 */
class Optional<T>(
    var value: T
    )
