/*
 * Stand-in for Firebase Instance ID, written for this project, not the real library: the id is a
 * random one made once per process; nothing is registered anywhere.
 */
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * A new id in every process; the real id stays the same across app restarts.
     */
    public String getId() {
        return id;
    }
}
