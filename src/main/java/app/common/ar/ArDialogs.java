/*
 * Finds the ARActivity behind a dialog, so a dialog listener can reach the activity without
 * keeping a reference to it.
 */
package app.common.ar;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import de.talnolor.ar.ARActivity;

final class ArDialogs {
    private ArDialogs() {
    }

    /** The AR activity that a dialog was built on. */
    static ARActivity activityOf(DialogInterface dialog) {
        Context context = ((Dialog) dialog).getContext();
        // A dialog's context is often a themed ContextWrapper, so this unwraps base contexts until
        // the ARActivity. The dialog must have been built on one.
        while (!(context instanceof ARActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (ARActivity) context;
    }
}
