// Stand-in for the Firebase Realtime Database client: receives a node's data or a read's failure.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
