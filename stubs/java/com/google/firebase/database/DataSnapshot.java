// Stand-in for the Firebase Realtime Database client: one node of the JSON tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** The values of an object's keys or an array's items, in file order; none for a leaf. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node.isJsonObject()) {
            node.getAsJsonObject().entrySet().forEach(e -> children.add(new DataSnapshot(e.getValue())));
        } else if (node.isJsonArray()) {
            node.getAsJsonArray().forEach(e -> children.add(new DataSnapshot(e)));
        }
        return children;
    }

    /** Maps the node onto the fields of valueType named as its keys. */
    public <T> T getValue(Class<T> valueType) {
        // Gson fills fields directly, private ones too, unlike Firebase's own mapper.
        return new Gson().fromJson(node, valueType);
    }
}
