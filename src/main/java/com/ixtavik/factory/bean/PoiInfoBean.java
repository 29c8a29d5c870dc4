package com.ixtavik.factory.bean;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * A place found near the map centre, and whether it is the one picked.
 */
public class PoiInfoBean {

    private PoiInfo poiInfo;
    private boolean check;

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
