package com.lanbenix.sportgaminglogomaker.model;

/** The editor canvas size a design was saved at; its layer matrices are in these pixels. */
public class PosterAtDesignInfo {
    public int editorWidth;
    public int editorHeight;
}
