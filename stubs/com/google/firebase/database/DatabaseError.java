package com.google.firebase.database;

/**
 * Stand-in for a Firebase read error; the in-memory tree never fails a read.
 */
public class DatabaseError {
}
