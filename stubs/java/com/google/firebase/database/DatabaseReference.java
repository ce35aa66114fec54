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

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path + "/" + key);
    }

    /** Reads the file now and hands the node's snapshot, or the read's failure, to the main looper. */
    public void addValueEventListener(ValueEventListener listener) {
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
