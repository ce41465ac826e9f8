/*
 * Holds one mutable pay page address, empty until an order sets it.
 */
package com.hf.gameApp.constants;

public class ApiConstants {
    /**
     * Pay page of the last order, set when the order is created.
     */
    public static String prepayUrl = "";
}
