package app.module.module.module.module.popup;

// What the activate popup shows: a title, an image and the label it is shown under.
public class Parser {

    public String title;
    public String image;
    public String label;

    public Parser(String title, String image, String label) {
        this.title = title;
        this.image = image;
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }
}
