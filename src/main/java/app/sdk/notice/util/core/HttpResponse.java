/*
 * Holds one notice's fields as a plain bean with a getter and setter for each; nothing is checked
 * or derived, so any value set is returned as it was set.
 */
package app.sdk.notice.util.core;

// One notice: its key, texts, id, how often it is shown and what its button does.
public class HttpResponse {

    /**
     * Strings left unset read as null, and the int fields read as 0.
     */
    private String key;
    private String name;
    private String title;
    private int id;
    private int showMode;
    private int count;
    private int type;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getShowMode() { return showMode; }
    public void setShowMode(int showMode) { this.showMode = showMode; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
