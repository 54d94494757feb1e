// Stand-in for TuSDK's org.lasque.tusdk.core.TuSdkResult (library not served): what the camera or the filter
// editor produced.
package org.lasque.tusdk.core;

public class TuSdkResult {

    /** The image file made; null when none was. */
    public ImageSqlInfo imageSqlInfo;

    public static class ImageSqlInfo {
        /** Absolute path of the image file. */
        public String path;
        /** File name. */
        public String name;
    }
}
