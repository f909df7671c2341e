/*
 * Finds the app's storage root and the bankenglish folder below it, and creates that folder and
 * files inside it. getStorageRoot chooses between internal and external app storage every time it
 * is called, but baseDir is fixed once, when the class loads. createDirs should run before
 * createFile, because createFile does not create missing parent folders.
 */
package app.util;

import android.os.Environment;

import com.melnelia.bankenglish.MainApplication;

import java.io.File;
import java.io.IOException;

public final class StorageDirs {
    /**
     * Built from the storage root at class load, so if the storage state changes later, baseDir
     * can point at a different root than getStorageRoot returns.
     */
    public static final String baseDir = StringUtils.join(getStorageRoot(), "/bankenglish");

    public static void createDirs() {
        String target;
        String storageRoot = getStorageRoot();
        // If baseDir no longer contains the current root, it is placed under that root, with a "/"
        // added between them only when baseDir does not already start with one.
        if (baseDir.indexOf(getStorageRoot()) == -1) {
            String sep = baseDir.indexOf("/") == 0 ? "" : "/";
            target = StringUtils.concat(StringUtils.stripTrailingSlash(storageRoot), sep, baseDir);
        } else {
            target = baseDir;
        }

        if (new File(target).exists()) return;

        String root = getStorageRoot();
        String relative = target.replace(root, "");
        // Splitting the part below the root on "/" gives leading empty strings, which the loop
        // skips. Each folder is then created one level at a time, and the loop stops at the first
        // folder it cannot create.
        String[] parts = relative.split("/");
        StringBuffer path = new StringBuffer(root);
        for (String part : parts) {
            if ("".equals(part) || part.equals(root)) continue;
            path.append("/").append(part);
            File dir = new File(path.toString());
            if (!dir.exists() && !dir.mkdirs()) {
                break;
            }
        }
    }

    public static File createFile(String name) throws IOException {
        File file = new File(baseDir, name);
        // The return value is ignored, so an existing file is returned as it is. createNewFile
        // throws IOException when baseDir does not exist.
        file.createNewFile();
        return file;
    }

    public static String getStorageRoot() {
        String root;
        // Internal app storage is used only when external storage is both unmounted and removable;
        // in every other state the app's external files directory is used.
        if (!"mounted".equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            root = MainApplication.getContext().getFilesDir().getPath();
        } else {
            root = MainApplication.getContext()
                    .getExternalFilesDir((String) null).getPath();
        }
        String.format("sdPath:[%s]", root);
        return root;
    }

    public static boolean fileExists(String path) {
        if (path == null) return false;
        return new File(path).exists();
    }
}
