/*
 * Reads a file fully into an array sized by the file's length when reading starts.
 */
package com.normero.wopin.module.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads whole files into memory.
 */
public final class FileDataUtil {
    private FileDataUtil() {
    }

    public static byte[] readFile(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                // read may return fewer bytes than asked, hence the loop. If the file ends early,
                // the rest of the array stays zero.
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        return data;
    }
}
