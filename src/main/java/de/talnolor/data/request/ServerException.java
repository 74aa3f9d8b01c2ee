package de.talnolor.data.request;

import java.io.IOException;

/**
 * A request to the timetable server failed: the server answered with an error (its HTTP status
 * and message), or it could not be reached (status 0).
 */
public class ServerException extends IOException {
    public final int status;

    public ServerException(int status, String message) {
        super(message);
        this.status = status;
    }
}
