/*
 * A plain holder of one order record's fields as the server sends them, read through getters; all
 * five are strings.
 */
package app.analytics.module.model;

// An order record as the server answers it.
public class RecordResponse {

    public String name;
    public String title;
    public String tag;
    public String date;
    public String summary;

    public String getName() { return name; }
    public String getTitle() { return title; }
    public String getTag() { return tag; }
    public String getDate() { return date; }
    public String getSummary() { return summary; }
}
