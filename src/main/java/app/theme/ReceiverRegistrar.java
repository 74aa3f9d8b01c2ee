/*
 * Registers a broadcast receiver with one call on every Android version. The export flags reach
 * registerReceiver on Android 13 (Tiramisu) and later and are dropped on older versions.
 */
package app.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverRegistrar {
    private ReceiverRegistrar() {
    }

    /**
     * Registers the receiver; the flags (Context.RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED) count
     * from Android 13 on.
     */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
