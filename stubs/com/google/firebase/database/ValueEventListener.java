package com.google.firebase.database;

/**
 * Stand-in for the Firebase listener of a database read.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
