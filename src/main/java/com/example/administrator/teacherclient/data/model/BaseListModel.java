package com.example.administrator.teacherclient.data.model;

import java.util.List;

/**
 * A list of models handed over as one result.
 */
public class BaseListModel<T> extends BaseModel {

    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
