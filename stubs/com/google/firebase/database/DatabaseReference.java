// Stand-in for the Firebase Realtime Database client (not served here): see FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

/** A path in the in-memory database. Listeners hear of changes at exactly this path. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** Calls the listener at once with the current value, then on every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            listeners().add(listener);
            listener.onDataChange(new DataSnapshot(database.values.get(path)));
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            listeners().remove(listener);
        }
    }

    /** Stores the value, or removes it when null, and tells the listeners at this path. */
    public void setValue(Object value) {
        synchronized (database) {
            if (value == null) {
                database.values.remove(path);
            } else {
                database.values.put(path, value);
            }
            for (ValueEventListener listener : new ArrayList<>(listeners())) {
                listener.onDataChange(new DataSnapshot(value));
            }
        }
    }

    private List<ValueEventListener> listeners() {
        return database.listeners.computeIfAbsent(path, p -> new ArrayList<>());
    }
}
