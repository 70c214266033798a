/*
 * Checks on Robolectric that AppFileManager.readJsonFile resolves its name against the given
 * folder. The test writes {"name":"d1"} to designFile/d1/d1.json under the app's files dir, reads
 * "d1.json" back with that folder, and expects name to be "d1".
 */
package com.lanbenix.sportgaminglogomaker.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileWriter;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** readJsonFile reads the named file inside the given folder (it used to open the bare name). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppFileManagerTest {

    @Test
    public void readJsonFileReadsTheFileInTheFolder() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File folder = new File(context.getFilesDir(), "designFile/d1");
        // mkdirs creates both nested folders; without them the FileWriter below throws because the
        // parent folder is missing.
        folder.mkdirs();
        try (FileWriter writer = new FileWriter(new File(folder, "d1.json"))) {
            writer.write("{\"name\":\"d1\"}");
        }
        JSONObject json = new AppFileManager(context).readJsonFile("d1.json", folder);
        assertEquals("d1", json.getString("name"));
    }
}
