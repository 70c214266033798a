// Stands in for com.google.firebase.storage.FileDownloadTask (Firebase Storage, not served here): copies
// the object's file from the local bucket folder to the destination, reporting progress.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(StorageReference reference, File source, File destination) {
        // Copies a local file on its own thread instead of downloading from Cloud Storage; a
        // missing source fails with the reference's notFound error.
        new Thread(() -> {
            if (!source.isFile()) {
                onFinished(null, reference.notFound());
                return;
            }
            long total = source.length();
            long transferred = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    transferred += read;
                    onProgress(new TaskSnapshot(transferred, total));
                }
            } catch (IOException e) {
                onFinished(null, e);
                return;
            }
            onFinished(new TaskSnapshot(transferred, total), null);
        }, "FileDownloadTask").start();
    }

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
