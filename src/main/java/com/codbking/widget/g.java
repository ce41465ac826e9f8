/*
 * c_2 calls this after every wheel move, with the trimmed date.
 */
package com.codbking.widget;

import java.util.Date;

/**
 * Told of the date each time a wheel of the date picker moves.
 */
public interface g {
    void a(Date date);
}
