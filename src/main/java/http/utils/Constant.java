/*
 * Builds a shared folder path once, when the class is first loaded.
 */
package http.utils;

import android.os.Environment;

public class Constant {

    /** Folder for captured photos. */
    public static String CCB_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/factory";
}
