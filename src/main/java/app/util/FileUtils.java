/*
 * Static helpers for copying, deleting and writing files and for saving a bitmap as PNG, all
 * reporting failure as false rather than throwing. copyFile and saveBitmapAsPng first clear any
 * existing target and create its parent folders through ensureDir. copyFile then hands the copy to
 * writeStreamToFile, which also closes the source stream. delete sends directories to the
 * recursive deleteDir and deletes plain files directly.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    public static boolean copyFile(File src, File dst) {
        // Returns false for a null src or dst, for copying a file onto itself, and for a src that
        // is missing or not a regular file.
        if (src != null && dst != null) {
            if (src.equals(dst)) {
                return false;
            } else if (src.exists() && src.isFile()) {
                // An existing dst is deleted first, so a copy always replaces it and never appends
                // to it.
                if (dst.exists() && !dst.delete()) {
                    return false;
                } else if (!ensureDir(dst.getParentFile())) {
                    return false;
                } else {
                    try {
                        FileInputStream fis = new FileInputStream(src);
                        // writeStreamToFile closes fis in its finally block, so this method needs
                        // no close of its own.
                        return writeStreamToFile(dst, fis);
                    } catch (FileNotFoundException exc) {
                        exc.printStackTrace();
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A missing directory counts as already deleted and returns true, while a path that exists but
     * is not a directory returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        } else if (!dir.exists()) {
            return true;
        } else if (!dir.isDirectory()) {
            return false;
        } else {
            File[] children = dir.listFiles();
            // A null listing is handled like an empty one, and the code goes straight on to
            // deleting the directory itself.
            if (children != null && children.length != 0) {
                // Depth first: files are deleted and subdirectories recursed into, and the first
                // failure returns false and leaves the rest in place. Entries that are neither
                // files nor directories are skipped, which then makes the final dir.delete fail.
                for (File child : children) {
                    if (child.isFile()) {
                        if (!child.delete()) {
                            return false;
                        }
                    } else if (child.isDirectory()) {
                        if (!deleteDir(child)) {
                            return false;
                        }
                    }
                }
            }

            return dir.delete();
        }
    }

    public static boolean saveBitmapAsPng(Bitmap bitmap, File file) {
        // A null bitmap or a bitmap with zero width or zero height is rejected before the file is
        // touched.
        if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            boolean success = false;
            if (file != null) {
                // Any existing file is deleted and then created again empty; success stays false
                // if that deletion fails or if createNewFile fails.
                if (!file.exists() || file.delete()) {
                    if (!ensureDir(file.getParentFile())) return false;
                    try {
                        success = file.createNewFile();
                    } catch (IOException exc) {
                        exc.printStackTrace();
                    }
                }
            }

            if (success) {
                boolean result = false;
                OutputStream stream = null;
                try {
                    stream = new BufferedOutputStream(new FileOutputStream(file));
                    // Writes at quality 100 through a buffered stream; result is compress's own
                    // report and is what the method returns.
                    result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // The bitmap is recycled once compress has run, so callers must not draw or
                    // reuse it after this call. If opening the stream throws, the bitmap is not
                    // recycled.
                    if (!bitmap.isRecycled()) bitmap.recycle();
                } catch (IOException exc) {
                    exc.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException exc) {
                            exc.printStackTrace();
                        }
                    }
                }
                return result;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean delete(File file) {
        if (file == null) {
            return false;
        } else if (file.isDirectory()) {
            return deleteDir(file);
        } else {
            // A path that does not exist counts as deleted; something that exists but is neither a
            // directory nor a regular file returns false.
            return !file.exists() || file.isFile() && file.delete();
        }
    }

    public static boolean writeStreamToFile(File dst, InputStream in) {
        OutputStream out = null;
        boolean success = false;
        try {
            // Opening dst creates the file or truncates it. The caller must make sure the parent
            // directory exists.
            out = new BufferedOutputStream(new FileOutputStream(dst));
            byte[] buf = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1. Only reaching end of stream sets
            // success, so a read or write error returns false and leaves whatever was already
            // written in dst.
            while(true) {
                int n = in.read(buf, 0, buf.length);
                if (n == -1) {
                    success = true;
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (IOException exc) {
            exc.printStackTrace();
        } finally {
            try {
                // in is closed even when opening dst failed, so ownership of the stream passes to
                // this method on every call.
                in.close();
            } catch (IOException exc) {
                exc.printStackTrace();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
            }
        }
        return success;
    }

    public static boolean ensureDir(File dir) {
        // An existing path passes only if it is a directory; a missing one is created together
        // with all its missing parents.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }
}
