/*
 * Holds one entry as a title and an image address, with a toString that renders both as quoted
 * values.
 */
package com.example.administrator.teacherclient.bean.homework.correcthomework;

/**
 * 未批作业的饼状图数据的条目
 */
public class StatisticsHomework {

    private String homeworkTitle;   //条目的标题；
    private String homeworkImageUrl;    //条目的图片；

    public StatisticsHomework(String homeworkTitle, String homeworkImageUrl) {
        this.homeworkTitle = homeworkTitle;
        this.homeworkImageUrl = homeworkImageUrl;
    }

    /**
     * Leaves both fields null.
     */
    public StatisticsHomework() {

    }

    /**
     * For title "Math" and a null image, this yields StatisticsHomework{homeworkTitle='Math',
     * homeworkImageUrl='null'}, because string concatenation prints null as the text null.
     */
    @Override
    public String toString() {
        return "StatisticsHomework{" +
                "homeworkTitle='" + homeworkTitle + '\'' +
                ", homeworkImageUrl='" + homeworkImageUrl + '\'' +
                '}';
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

    public String getHomeworkImageUrl() {
        return homeworkImageUrl;
    }

    public void setHomeworkImageUrl(String homeworkImageUrl) {
        this.homeworkImageUrl = homeworkImageUrl;
    }
}
