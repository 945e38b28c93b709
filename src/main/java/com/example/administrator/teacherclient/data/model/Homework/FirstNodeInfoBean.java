/*
 * Models a reply whose payload is a list of nodes, each carrying an id and a name, which callers
 * read back only through getters.
 */
package com.example.administrator.teacherclient.data.model.Homework;

import com.example.administrator.teacherclient.bean.BaseBean;

import java.util.List;

public class FirstNodeInfoBean extends BaseBean {

    /**
     * Stays null until filled from outside, because nothing in this class assigns it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nodeId;
        private String nodeName;

        public String getNodeId() {
            return nodeId;
        }

        public String getNodeName() {
            return nodeName;
        }
    }
}
