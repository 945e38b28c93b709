/*
 * A nested data holder for behavior counts. The outer bean, which extends BaseBean, wraps one Data
 * object. Data holds a list of DataList entries, and each entry pairs a count with an operation
 * type, both stored as strings. It is filled and read only through plain getters and setters.
 */
package com.example.administrator.teacherclient.bean.teachingassistant;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class BehaviorCountBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so an instance can only be created through an enclosing
     * BehaviorCountBean instance. The same applies to Data.
     */
    public class DataList{
        /**
         * The count is kept as text, so callers that need a number must parse it.
         */
        private String counts;
        private String operationType;

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }

    }

    public class Data{
        private List<DataList> behavior;

        public List<DataList> getBehavior() {
            return behavior;
        }

        public void setBehavior(List<DataList> behavior) {
            this.behavior = behavior;
        }

    }
}
