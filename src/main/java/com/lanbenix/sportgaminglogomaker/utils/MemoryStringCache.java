/*
 * Keeps a map from String to String in memory only, shared through a lazily created single
 * instance. get returns null for an absent key, so contains tells absence apart from a stored
 * null. clear empties the whole map.
 */
package com.lanbenix.sportgaminglogomaker.utils;

import java.util.HashMap;

public class MemoryStringCache {

    public static MemoryStringCache instance;
    public HashMap<String, String> cache;

    public MemoryStringCache() {
        cache = new HashMap<>();
    }

    public static MemoryStringCache getInstance() {
        if (instance == null) {
            instance = new MemoryStringCache();
        }
        return instance;
    }

    public void clear() {
        cache.clear();
    }

    public boolean contains(String key) {
        return cache.containsKey(key);
    }

    public String get(String key) {
        return cache.get(key);
    }

    public void put(String key, String content) {
        cache.put(key, content);
    }

    public static final String DEFAULT_KEY = "default";
}
