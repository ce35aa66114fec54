// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database is not
// served): the tree is a local JSON file, see DatabaseReference.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // A new object on each call, unlike Firebase, which returns one shared instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
