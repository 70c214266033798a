package com.lanbenix.sportgaminglogomaker.design;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The editor: opens a template (KEY_TEMPLATE_PATH), an auto design (key_auto_design) or a saved
 * design folder (key_folder_path) onto the sticker canvas.
 */
public class LogoDesignActivity extends AppCompatActivity {

    public static final String KEY_TEMPLATE_PATH = "KEY_TEMPLATE_PATH";
    public static final String KEY_BUY_TEMPLATE = "KEY_BUY_TEMPLATE";
    public static final String KEY_AUTO_DESIGN = "key_auto_design";
    public static final String KEY_FOLDER_PATH = "key_folder_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
