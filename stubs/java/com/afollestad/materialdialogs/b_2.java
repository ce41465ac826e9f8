// Stand-in for material-dialogs' DialogAction (obfuscated name).
package com.afollestad.materialdialogs;

public enum b_2 {
    POSITIVE, NEUTRAL, NEGATIVE
}
