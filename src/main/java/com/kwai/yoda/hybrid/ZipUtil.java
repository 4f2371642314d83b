/*
 * Extracts each entry of a zip file into an output folder. An entry is written only when its
 * canonical path lies inside both the app's files directory and the output folder; other entries
 * are skipped without notice. Directory entries create folders. File entries create any missing
 * parent folders and then overwrite the file with the entry's bytes.
 */
package com.kwai.yoda.hybrid;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil
{
    public static final String TAG = "ZipUtil";

    public static void unZipFolder(String zipFileString, String outPathString) throws IOException
    {
        InputStream inputStream = new FileInputStream(zipFileString);
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        try {
        ZipEntry zipEntry;
        // Canonical form resolves '..' segments and links, so the prefix checks below compare real
        // paths.
        String outDir = new File(outPathString).getCanonicalPath();

        String szName = "";
        while ((zipEntry = zipInputStream.getNextEntry()) != null)
        {
            szName = zipEntry.getName();
            File file = new File(outPathString, szName);
            String canonicalPath = file.getCanonicalPath();
            String filesDir = Azeroth.get().getContext().getFilesDir().getCanonicalPath();
            if (canonicalPath.startsWith(filesDir)
                    && (canonicalPath.equals(outDir) || canonicalPath.startsWith(outDir + File.separator))) {
                if (zipEntry.isDirectory())
                {
                    //获取部件的文件夹名
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(outPathString + File.separator + szName);
                    folder.mkdirs();
                } else
                {
                    YodaLogUtil.e(TAG, outPathString + File.separator + szName);
                    File file2 = new File(outPathString + File.separator + szName);
                    if (!file2.exists())
                    {
                        YodaLogUtil.e(TAG, "Create the file:" + outPathString + File.separator + szName);
                        // Parents are created because a file entry can come before its directory
                        // entry, or without one.
                        file2.getParentFile().mkdirs();
                        file2.createNewFile();
                    }
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file2);
                    try {
                    int len;
                    byte[] buffer = new byte[1024];
                    // 读取（字节）字节到缓冲区
                    while ((len = zipInputStream.read(buffer)) != -1)
                    {
                        // 从缓冲区（0）位置写入（字节）字节
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    } finally {
                        out.close();
                    }
                }
            }
        }
        } finally {
            zipInputStream.close();
        }
    }
}
