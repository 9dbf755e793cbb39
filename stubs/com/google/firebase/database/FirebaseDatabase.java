// Stand-in for the Firebase Realtime Database, client and server (neither can be had here): one
// database per URL, held in memory for the life of the process. Values are written with
// DatabaseReference.setValue, the side that the watch uses in the field.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    final Map<String, Object> values = new HashMap<>();
    final Map<String, List<ValueEventListener>> listeners = new HashMap<>();

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance(String url) {
        return instances.computeIfAbsent(url, u -> new FirebaseDatabase());
    }

    /** Nothing to connect to: the data is in this process. */
    public void goOnline() {}

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
