package de.talnolor.positioning;

/**
 * Receives the positions that a {@link LocationService} request finds, or why it finds none.
 */
public interface ILocationServiceListener {
    enum ErrorType {
        /** No location provider is enabled. */
        ERR_NO_PROVIDER,
        /** The app may not read the position. */
        ERR_NO_PERMISSION
    }

    void onLocationFound(GeoPositioning location);

    void onError(ErrorType error);

    void onTimeout();
}
