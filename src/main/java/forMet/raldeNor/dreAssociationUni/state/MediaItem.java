/*
 * Mutable record of one media entry: title, path, selection flag, list index, pixel size, rotation
 * and file size. Each field is exposed through a plain getter and setter with no validation.
 */
package forMet.raldeNor.dreAssociationUni.state;

public class MediaItem {
    /**
     * Strings start empty rather than null, but setTitle and setPath store whatever they receive,
     * including null.
     */
    private String title = "";
    private String path = "";
    private boolean selected = false;
    /**
     * index has no initializer, so Java's default of 0 applies, the same as the other int fields.
     */
    private int index;
    private int width = 0;
    private int height = 0;
    private int rotation = 0;
    /**
     * Stored as int, so sizes above Integer.MAX_VALUE cannot be represented here.
     */
    private int fileSize = 0;

    public int getRotation() {
        return rotation;
    } // Getter for rotation

    public void setRotation(int rotation) {
        this.rotation = rotation;
    } // Setter for rotation

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPath() {
        return path;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
