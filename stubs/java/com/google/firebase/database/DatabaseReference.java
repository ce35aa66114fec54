// Stand-in for the Firebase Realtime Database client: a path into the JSON tree of the file that the
// system property firebase.database names (stubs/firebase/database.json by default).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private static final Map<ValueEventListener, DatabaseReference> attached = new HashMap<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * No key check here, unlike Firebase, which throws on keys containing '.', '#', '$', '[' or
     * ']'.
     */
    public DatabaseReference child(String key) {
        return new DatabaseReference(path + "/" + key);
    }

    /** Reads the node now, and again on each change, until the listener is removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // A listener keeps only one reference here, so adding it to a second reference stops
        // updates for the first.
        attached.put(listener, this);
        read(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        attached.remove(listener);
    }

    /** Stands in for a change on the server: every attached listener reads its node again. */
    public static void changed() {
        new HashMap<>(attached).forEach((listener, reference) -> reference.read(listener));
    }

    /** Reads the file now and hands the node's snapshot, or the read's failure, to the main looper. */
    private void read(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try (Reader reader = new FileReader(System.getProperty("firebase.database", "stubs/firebase/database.json"))) {
            JsonElement node = new JsonParser().parse(reader);
            for (String key : path.split("/")) {
                JsonElement next = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
                node = next == null ? JsonNull.INSTANCE : next;
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            main.post(() -> listener.onCancelled(new DatabaseError(e)));
        }
    }
}
