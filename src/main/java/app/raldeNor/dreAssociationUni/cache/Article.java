/*
 * Holds one article's code, title, url, author and content as mutable fields behind plain
 * accessors, with no validation, so each field stays null until its setter runs.
 */
package app.raldeNor.dreAssociationUni.cache;

import codec.StringDecoder;

public class Article {
    private String code;
    private String title;
    private String url;
    private String author;
    private String content;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getAuthor() {
        return author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Joins code, title, author and content after decoded fragments and quotes the first
        // three; url is left out, and a null field prints as the text null.
        return StringDecoder.decodeLeading((byte) 11, new byte[]{}, new byte[]{}) + code + "'"
                + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 11) + title + "'"
                + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 11) + author + "'"
                + StringDecoder.decodeLeading((byte) 11, new byte[]{}, new byte[]{}) + content
                + "'}";
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }
}
