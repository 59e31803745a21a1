package com.quavafen.wallpaper.bean;

/** One wallpaper category: its id, its name, and whether its label is selected. */
public class WallPaperCategoryBean {
    private final int id;
    private final String name;
    /**
     * The flag is mutable so the label adapter can move the selection; it is false until set.
     */
    private boolean isSelect;

    public WallPaperCategoryBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
