/*
 * c_2 calls this once its confirm button dismisses the dialog.
 */
package com.codbking.widget;

import java.util.Date;

/**
 * Told of the chosen date when the date picker is confirmed.
 */
public interface h {
    void a(Date date);
}
