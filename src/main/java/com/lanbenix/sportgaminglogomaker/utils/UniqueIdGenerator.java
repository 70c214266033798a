package com.lanbenix.sportgaminglogomaker.utils;

/** Ids for design folders: the current time in milliseconds, never repeating within a run. */
public class UniqueIdGenerator {
    private static final UniqueIdGenerator instance = new UniqueIdGenerator();
    private long lastId;

    public static UniqueIdGenerator getInstance() {
        return instance;
    }

    public synchronized long nextId() {
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        return lastId;
    }
}
