/*
 * Round-trips text through GZIP while keeping it a Java String. CompressString gzips the UTF-8
 * bytes and maps each compressed byte to one char; DecompressString reverses both steps. Both
 * return null or empty input unchanged.
 */
package syvitor.util.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressUtil {

    // 文本GZIP压缩
    public static String CompressString(String str) throws IOException {
        if (str == null || str.length() == 0)
        {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes(StandardCharsets.UTF_8));
        gzip.close();
        // ISO-8859-1 maps every byte value 0–255 to exactly one char and back, so DecompressString
        // can recover the exact compressed bytes with the same charset.
        return out.toString("ISO-8859-1");
    }

    // 文本GZIP解压缩
    public static String DecompressString(String str) throws IOException {
        if (str == null || str.length() == 0)
        {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(str.getBytes(StandardCharsets.ISO_8859_1));
        GZIPInputStream gunzip = new GZIPInputStream(in);
        byte[] buffer = new byte[256];
        int n;
        // read returns -1 at end of stream, which ends the loop.
        while ((n = gunzip.read(buffer)) >= 0)
        {
            out.write(buffer, 0, n);
        }
        return out.toString("utf-8");
    }
}
