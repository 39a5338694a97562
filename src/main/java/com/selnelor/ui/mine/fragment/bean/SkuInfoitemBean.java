package com.selnelor.ui.mine.fragment.bean;

import java.io.Serializable;

/**
 * A goods item of a membership package; passed to the buy screen as an extra.
 */
public class SkuInfoitemBean implements Serializable {
    /**
     * Every field must stay Serializable for the item to travel whole as an extra.
     */
    private String name;
    private String image;
    private String mallPrice;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMallPrice() {
        return mallPrice;
    }
}
