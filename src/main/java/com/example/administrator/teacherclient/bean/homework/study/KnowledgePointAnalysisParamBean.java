package com.example.administrator.teacherclient.bean.homework.study;

/**
 * Asks for a class's scoring rate per knowledge point over a date range; scoringRank picks the
 * order.
 */
public class KnowledgePointAnalysisParamBean {
    private String classId;
    private int subjectId;
    private String fromDate;
    private String endDate;
    private int scoringRank;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setScoringRank(int scoringRank) {
        this.scoringRank = scoringRank;
    }
}
