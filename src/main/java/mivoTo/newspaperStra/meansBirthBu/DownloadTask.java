/*
 * Pairs one download request with its final file at savePath, a sibling ".tmp" file, and the byte
 * offset to resume from.
 */
package mivoTo.newspaperStra.meansBirthBu;

import java.io.File;

class DownloadTask {
    final restaurantCos listener;
    final int requestId;
    final String key;
    final String savePath;
    final File targetFile;
    final File tempFile;
    final long resumeOffset;

    DownloadTask(restaurantCos listener, int requestId, String key, String savePath) {
        this.listener = listener;
        this.requestId = requestId;
        this.key = key;
        this.savePath = savePath;
        this.targetFile = new File(savePath);
        this.tempFile = new File(savePath + ".tmp");
        // Resumes only for a non-empty path whose key is marked true in the shared range map: 4096
        // bytes already in the temp file gives offset 4096, otherwise 0.
        this.resumeOffset = savePath.length() > 0 && Boolean.TRUE.equals(restaurantCos.rangeSupport.get(key)) ? tempFile.length() : 0;
    }
}
