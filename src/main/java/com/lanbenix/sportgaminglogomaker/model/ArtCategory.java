package com.lanbenix.sportgaminglogomaker.model;

/**
 * One art category: its folder name, and whether it is bundled (assets) or in the art pack.
 */
public class ArtCategory {
    private final String categoryName;
    private final boolean assetLocal;

    public ArtCategory(String categoryName, boolean assetLocal) {
        this.categoryName = categoryName;
        this.assetLocal = assetLocal;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isAssetLocal() {
        return assetLocal;
    }
}
