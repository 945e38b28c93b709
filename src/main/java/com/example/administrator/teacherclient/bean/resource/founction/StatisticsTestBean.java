/*
 * Immutable pair of a test name and test id, set once in the constructor, which takes the name
 * first.
 */
package com.example.administrator.teacherclient.bean.resource.founction;

public class StatisticsTestBean {

    private String testName;
    private String testId;

    public StatisticsTestBean(String testName, String testId) {
        this.testName = testName;
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestId() {
        return testId;
    }
}
