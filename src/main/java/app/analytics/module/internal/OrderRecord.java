/*
 * A plain record of an order: three text fields and four int fields, public and also set through
 * one setter each.
 */
package app.analytics.module.internal;

// An order as the analytics module records it.
public class OrderRecord {

    public String name;
    public String summary;
    public String label;
    /**
     * Here title, date and tag are ints, while RecordResponse carries them as text.
     */
    public int title;
    public int date;
    public int tag;
    public int status;

    public void setName(String name) { this.name = name; }
    public void setSummary(String summary) { this.summary = summary; }
    public void setLabel(String label) { this.label = label; }
    public void setTitle(int title) { this.title = title; }
    public void setDate(int date) { this.date = date; }
    public void setTag(int tag) { this.tag = tag; }
    public void setStatus(int status) { this.status = status; }
}
