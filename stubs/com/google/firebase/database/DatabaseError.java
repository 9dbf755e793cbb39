// Stand-in for the Firebase Realtime Database client (not served here): see FirebaseDatabase.
// The in-memory database never fails a read, so nothing here raises one.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
