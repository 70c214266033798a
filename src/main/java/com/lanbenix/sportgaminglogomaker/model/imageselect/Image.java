package com.lanbenix.sportgaminglogomaker.model.imageselect;

import android.net.Uri;

/**
 * An exported logo of the gallery bucket: MediaStore id, display name, file path and content uri.
 */
public class Image {
    public long id;
    public String name;
    public String path;
    public Uri uri;
    public boolean selected;

    public Image(long id, String name, String path, Uri uri, boolean selected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.selected = selected;
    }
}
