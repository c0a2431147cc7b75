package model;

/**
 * One theme preview in ThemesAct: its image and whether it is the chosen theme.
 */
public class ThemeItem {
    /**
     * A drawable resource ID, passed to setImageResource.
     */
    private int image;
    /**
     * ThemeAdapter.apply sets this true for at most one item.
     */
    private boolean selected;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
