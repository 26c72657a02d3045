// Stand-in for Firebase Messaging (not served here): there is no push service to subscribe with, so
// a topic subscription does nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * The topic is ignored here; Firebase would register the app for that topic's messages.
     */
    public void subscribeToTopic(String topic) {
    }
}
