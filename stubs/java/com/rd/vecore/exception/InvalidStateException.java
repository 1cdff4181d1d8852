// Stand-in for the video-editing SDK's InvalidStateException.
package com.rd.vecore.exception;

public class InvalidStateException extends Exception {
    public InvalidStateException(String message) {
        super(message);
    }
}
