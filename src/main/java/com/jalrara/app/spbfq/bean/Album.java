/*
 * Holds an album's name, cover Uri and path, plus a public mutable isChecked flag that
 * VideoAdapter reads for the checkbox state.
 */
package com.jalrara.app.spbfq.bean;

import android.net.Uri;

public class Album {
    private String name;
    private Uri coverUri;
    private String path;
    public boolean isChecked;

    public String getPath() {
        return path;
    }

    public Album(String name, Uri coverUri, String path) {
        this.name = name;
        this.coverUri = coverUri;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public Uri getCoverUri() {
        return coverUri;
    }
}
