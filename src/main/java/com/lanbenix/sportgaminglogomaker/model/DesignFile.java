/*
 * A plain holder, filled field by field through its setters, for the three parts of a saved
 * design. getLayers returns the stored list itself, so adding to it changes this design. When
 * setLayers is never called, getLayers returns the empty list rather than null.
 */
package com.lanbenix.sportgaminglogomaker.model;

import java.util.ArrayList;
import java.util.List;

/** The JSON of a saved design or a template: background, layers in drawing order, editor size. */
public class DesignFile {
    private LayerBackground layerBackground;
    private List<LayerSticker> layers = new ArrayList<>();
    private PosterAtDesignInfo posterAtDesignInfo;

    public LayerBackground getLayerBackground() {
        return layerBackground;
    }

    public void setLayerBackground(LayerBackground layerBackground) {
        this.layerBackground = layerBackground;
    }

    public List<LayerSticker> getLayers() {
        return layers;
    }

    public void setLayers(List<LayerSticker> layers) {
        this.layers = layers;
    }

    public PosterAtDesignInfo getPosterAtDesignInfo() {
        return posterAtDesignInfo;
    }

    public void setPosterAtDesignInfo(PosterAtDesignInfo posterAtDesignInfo) {
        this.posterAtDesignInfo = posterAtDesignInfo;
    }
}
