/*
 * Carries a reopened design: the canvas size it was saved at, the folder named for it and its
 * stickers with their matrices. Every field is set once in the constructor and only read
 * afterwards.
 */
package com.lanbenix.sportgaminglogomaker.model.task;

import android.graphics.Matrix;

import com.lanbenix.sportgaminglogomaker.model.PosterAtDesignInfo;
import com.xiaopo.flying.sticker.Sticker;

import java.io.File;
import java.util.List;

/** What DesignFileOpener rebuilds: stickers and their matrices (matrix i for sticker i). */
public class OpenFileTask {
    private final PosterAtDesignInfo posterAtDesignInfo;
    private final File designFolder;
    private final List<Sticker> stickers;
    private final List<Matrix> matrices;

    /**
     * The lists are stored as passed, not copied, so later changes the caller makes to them show
     * through the getters.
     */
    public OpenFileTask(PosterAtDesignInfo posterAtDesignInfo, File designFolder, List<Sticker> stickers, List<Matrix> matrices) {
        this.posterAtDesignInfo = posterAtDesignInfo;
        this.designFolder = designFolder;
        this.stickers = stickers;
        this.matrices = matrices;
    }

    public PosterAtDesignInfo getPosterAtDesignInfo() {
        return posterAtDesignInfo;
    }

    public File getDesignFolder() {
        return designFolder;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public List<Matrix> getMatrices() {
        return matrices;
    }
}
