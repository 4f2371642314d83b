/*
 * Helpers for marker files on disk: a file's presence serves as one flag, and a first line reading
 * "reported" serves as another. Every method rebuilds a File from the path and treats a missing
 * path or a directory as absent. I/O errors are printed and turned into false or nothing.
 */
package app.block.report;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ReportMarkerFiles {

    public static boolean isReported(String markerFilePath) {
        File markerFile = new File(markerFilePath);
        if (!(markerFile.exists() && markerFile.isFile())) {
            return false;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(markerFile));
            // This is an exact, case-sensitive match on the first line only; an empty file makes
            // readLine return null and so gives false.
            if ("reported".equals(reader.readLine())) {
                return true;
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignore) {

                }
            }
        }
        return false;
    }

    public static boolean deleteMarker(String markerFilePath) {
        File markerFile = new File(markerFilePath);
        if (markerFile.exists() && markerFile.isFile()) {
            return markerFile.delete();
        } else {
            return false;
        }
    }

    /**
     * 判读标志文件是否存在
     */
    public static boolean markerExists(String markerFilePath) {
        File markerFile = new File(markerFilePath);
        return markerFile.exists() && markerFile.isFile();
    }

    /**
     * 创建标志文件，必要时先创建其父目录
     */
    public static boolean createMarker(String markerFilePath) {
        File markerFile = new File(markerFilePath);
        try {
            if (!markerFile.getParentFile().exists()) {
                markerFile.getParentFile().mkdirs();
            }
            // Returns true only when this call created the file; an existing file gives false, the
            // same as a failed creation.
            if (!markerFile.exists()) {
                return markerFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void markReported(String markerFilePath) {
        File markerFile = new File(markerFilePath);
        BufferedWriter writer = null;
        try {
            // FileWriter without append truncates, so any earlier content is replaced. The file is
            // created if absent, but its parent directory is not.
            writer = new BufferedWriter(new FileWriter(markerFile));
            writer.write("reported");
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                }
            }
        }
    }

}
