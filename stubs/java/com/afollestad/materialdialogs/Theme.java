/* Replacement for material-dialogs 0.9's Theme (com.afollestad.materialdialogs; its served jar needs the
   unserved support library 27): light or dark dialog. */
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
