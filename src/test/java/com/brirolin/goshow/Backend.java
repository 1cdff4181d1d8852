package com.brirolin.goshow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirolin.goshow.server.BackendServer;

import java.util.function.BooleanSupplier;

/**
 * Test support: one backend stand-in per JVM, and waiting for callbacks that arrive on the main looper.
 */
public final class Backend {

    private Backend() {
    }

    /** Starts the stand-in on a free loopback port and points the app at it, before the Application is created. */
    public static synchronized void start() {
        if (System.getProperty("goshow.server") == null) {
            try {
                System.setProperty("goshow.server", BackendServer.start(0));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles the main looper until the condition holds (at most 10 s of real time). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
