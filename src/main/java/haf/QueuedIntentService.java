package haf;

import androidx.core.app.JobIntentService;

/**
 * A service whose work is queued and done one piece at a time, off the main thread, in
 * onHandleWork: androidx's JobIntentService.
 */
public abstract class QueuedIntentService extends JobIntentService {
}
