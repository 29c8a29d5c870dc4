/*
 * Writes text to .txt files in an "A-locationTXT" folder under external storage. saveAction makes
 * sure the folder and file exist and then calls writeData in append mode, which adds the content
 * followed by CRLF. With force set to true, writeData instead replaces the file with the raw
 * content. Errors are printed or swallowed and never passed to the caller.
 */
package com.ixtavik.factory.uitl;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class TXTManager {

    public static void saveAction(String content, String name) {

        String relativeDir = "A-locationTXT";
        File externalFolder = new File(Environment.getExternalStorageDirectory(), relativeDir);
        // Make sure the path directory exists.
        if (!externalFolder.exists()) {
            // Make it, if it doesn't exist
            boolean success = externalFolder.mkdirs();
            if (!success) {
                try {
                    externalFolder.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //存储的文件名
        String fileName = name + ".txt";
        // The name is used as given; for example "route1" becomes A-locationTXT/route1.txt.
        File certificateFile = new File(externalFolder, fileName);  //文件
        try {
            if (!certificateFile.exists()) {
                certificateFile.createNewFile();
            }
            // force is false, so repeated calls add lines instead of replacing the file.
            writeData(content, false, certificateFile);

        } catch (Exception e) {
        }
    }

    public static void writeData(String content, Boolean force, File saveFile) {
        try {
            // 覆盖写入
            if (force) {
                // Without the append flag, FileOutputStream truncates the file. The content is
                // written with the platform default charset and no line ending.
                FileOutputStream fos = new FileOutputStream(saveFile);
                try {
                    fos.write(content.getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else { // 将操作记录直接写到本地文件中
                BufferedWriter bw = null;
                try {
                    //写入到文件中，每次追加
                    bw = new BufferedWriter(new OutputStreamWriter(
                            new FileOutputStream(saveFile, true)));
                    // Each appended entry ends with \r\n. Closing here flushes the buffer, and the
                    // second close in finally has no further effect on a closed BufferedWriter.
                    bw.write(content + "\r\n");
                    bw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
