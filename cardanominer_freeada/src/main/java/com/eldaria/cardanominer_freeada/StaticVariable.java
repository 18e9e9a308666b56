/*
 * Static float coin balance, starting at 0.0000001, raised when an ad closes.
 */
package com.eldaria.cardanominer_freeada;

public class StaticVariable {
    public static float coin = 0.0000001f;
}
