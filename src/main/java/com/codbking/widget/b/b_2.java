/*
 * c_2 adds its day wheel only when its type is TYPE_YMD.
 */
package com.codbking.widget.b;

/**
 * Which fields the date picker offers: TYPE_YMD is year, month and day.
 */
public enum b_2 {
    TYPE_YMD
}
