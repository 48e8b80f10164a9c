/* Replacement for material-dialogs 0.9's DialogAction (com.afollestad.materialdialogs; its served jar
   needs the unserved support library 27): which button was pressed. */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
