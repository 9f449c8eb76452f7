/*
 * Mutable record of one article's text fields, with getters and setters over public fields and a
 * text form that quotes each value. Every field starts as null and changes only through the
 * setters, the one-argument constructor, or direct assignment.
 */
package app.net.client.model;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public class Article {

    /**
     * Fields are public, so callers can bypass the setters and assign them directly.
     */
    public String code;
    public String title;
    public String summary;
    public String name, date;
    public String author;
    public String tag;

    /**
     * The argument is stored in name, not code, so code stays null until setCode is called.
     */
    public Article(String code) {
        this.name = code;
    }

    public Article() {
    }

    public String getAuthor() {
        return author;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public String getSummary() {
        return summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        // Each field value is wrapped in single quotes and placed between label fragments produced
        // at runtime by the decrypt helpers; a null field prints as the text null, and the result
        // ends with a closing brace.
        return HexDecryptUtils.decrypt(new byte[]{}, 187) + name + "'" + Base64DecryptUtils.decrypt(new byte[]{}, 9) + title + "'" + HexDecryptUtils.decrypt(new byte[]{}, 19) + author + "'" +
                HexDecryptUtils.decrypt(new byte[]{}, 110) + summary + "'" + Base64DecryptUtils.decrypt(new byte[]{}, 115) + date + "'" + Base64DecryptUtils.decrypt(new byte[]{}, 171) + tag + "'" + Base64DecryptUtils.decrypt(new byte[]{}, 180) + code + "'}";
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
