package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firebase snapshot: the value read at one location of the in-memory tree.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map)
            for (Object child : ((Map<?, ?>) value).values())
                children.add(new DataSnapshot(child));
        return children;
    }

    /**
     * Maps the stored value onto the class by its field names, as Firebase does.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null)
            return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), valueType);
    }
}
