/*
 * Only the nested DataBean has content: a node id, a name, a resource count and a selected flag
 * that callers toggle. The outer class has no fields.
 */
package com.example.administrator.teacherclient.bean.resource;

public class NodeIdListResourceNumBean {

    public static class DataBean {

        private String id;
        private String name;
        private int resourceNum;
        /**
         * selected starts false and is the only field with a setter.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getResourceNum() {
            return resourceNum;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
