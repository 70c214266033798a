// Stands in for com.google.firebase.storage.FirebaseStorage (Firebase Storage, not served here): the
// bucket is a local folder named by the system property "firebase.storage.root" (default
// <filesDir>/firebase_storage).
package com.google.firebase.storage;

import android.app.ActivityThread;

import java.io.File;

public class FirebaseStorage {
    public static final String ROOT_PROPERTY = "firebase.storage.root";

    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    File root() {
        String root = System.getProperty(ROOT_PROPERTY);
        if (root != null) return new File(root);
        return new File(ActivityThread.currentApplication().getFilesDir(), "firebase_storage");
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
