// Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber method runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** posted to the main looper */
    MAIN,
    /** run on the posting thread */
    POST,
    /** run on a background thread */
    ASYNC
}
