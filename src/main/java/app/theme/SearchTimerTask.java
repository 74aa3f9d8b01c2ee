package app.theme;

import java.util.TimerTask;

/**
 * Starts the adapter's pending search when the input has rested long enough.
 */
public class SearchTimerTask extends TimerTask {
    private final SearchResultAdapter adapter;

    public SearchTimerTask(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        SearchResultAdapter.SearchRequest request = adapter.pendingSearch;
        if (request != null) {
            request.start();
        }
    }
}
