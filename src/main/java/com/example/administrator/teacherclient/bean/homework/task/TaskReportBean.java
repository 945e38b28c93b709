/*
 * Holds a task report response as a list of resource rows plus a validation error list whose
 * element type is not fixed. Each ResourceListBean names a resource and its type and lists
 * unfinished students as a single String. It keeps the finish rate as an untyped Object, so a
 * reader must check its runtime type before treating it as a number or as text.
 */
package com.example.administrator.teacherclient.bean.homework.task;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

//任务报告的返回结果
public class TaskReportBean extends BaseBean {

    /**
     * Rows of the report. The list is null until setData is called.
     */
    private List<ResourceListBean> data;
    /**
     * Declared as List<?>, so its elements can only be read as Object.
     */
    private List<?> validateErrorList;

    public List<ResourceListBean> getData() {
        return data;
    }

    public void setData(List<ResourceListBean> data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    public static class ResourceListBean {
        private String resourceId;
        /**
         * Starts as an empty string rather than null, so getResourceType returns null only after
         * setResourceType(null).
         */
        private String resourceType = "";//题型所占的类型（不能更改题型时，从这个字段中拿）
        private String unFinishedStuName;
        /**
         * An untyped Object, so any caller must check its type and cast it, or call toString,
         * before using it.
         */
        private Object finishRate;
        private String resourceName;
        private String resourceTypeName;
        private int type;


        /**
         * Leaves every field at its default, except resourceType, which already holds the empty
         * string.
         */
        public ResourceListBean() {

        }

        /**
         * The parameter order differs from the field order: name, type name, finish rate,
         * unfinished names, then type. resourceId is not assigned here and stays null, and
         * resourceType keeps its empty default.
         */
        public ResourceListBean(String resourceName, String resourceTypeName, Object finishRate, String unFinishedStuName, int type) {
            this.unFinishedStuName = unFinishedStuName;
            this.finishRate = finishRate;
            this.resourceName = resourceName;
            this.resourceTypeName = resourceTypeName;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUnFinishedStuName() {
            return unFinishedStuName;
        }

        public void setUnFinishedStuName(String unFinishedStuName) {
            this.unFinishedStuName = unFinishedStuName;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public Object getFinishRate() {
            return finishRate;
        }

        public void setFinishRate(Object finishRate) {
            this.finishRate = finishRate;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceTypeName() {
            return resourceTypeName;
        }

        public void setResourceTypeName(String resourceTypeName) {
            this.resourceTypeName = resourceTypeName;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }
    }
}
