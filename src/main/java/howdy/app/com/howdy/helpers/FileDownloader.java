/*
 * Copies the body of an HTTP response into a file in 1 MB chunks, logging any IOException rather
 * than throwing it.
 */
package howdy.app.com.howdy.helpers;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file. Meant for a background thread.
 */
public class FileDownloader {

    /**
     * Despite its name, directory is opened as the output file itself and its content is replaced.
     */
    public static void downloadFile(String fileUrl, File directory) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(fileUrl).openConnection();
            urlConnection.connect();
            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(directory)) {
                byte[] buffer = new byte[1024 * 1024];
                int bufferLength;
                // InputStream.read returns -1 at end of stream, which ends the loop.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            }
        } catch (IOException e) {
            // The caller gets no signal of failure; bytes written before the error stay in the
            // file.
            Log.e("FileDownloader", "download failed: " + fileUrl, e);
        } finally {
            if (urlConnection != null) {
                // Runs on success and failure alike to release the connection.
                urlConnection.disconnect();
            }
        }
    }
}
