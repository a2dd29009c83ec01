/*
 * Holds a vehicle's name and id together with a pick flag. Only the flag can change after
 * construction, through setSelect.
 */
package com.evlato.app.pojo;

import java.io.Serializable;

/**
 * One vehicle in the vehicle picker, with whether it is picked.
 */
public class SelectAssets implements Serializable {

    private String assets_name;
    private String assets_id;
    /**
     * This is the only mutable field. A picker toggles it in place, so every holder of this object
     * sees the change.
     */
    private boolean select;

    public SelectAssets(String assets_name, String assets_id, boolean select) {
        this.assets_name = assets_name;
        this.assets_id = assets_id;
        this.select = select;
    }

    public String getAssetName() {
        return assets_name;
    }

    public String getAssetId() {
        return assets_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
