/*
 * Builds a request body: the four identifiers are set one at a time through setters, none of them
 * can be read back through this class, and any field left unset stays null.
 */
package com.example.administrator.teacherclient.bean.homework.wrongbook;

/**
 * Names a question and, to link or unlink one, a micro-class resource.
 */
public class AssociateMicroClassParamBean {
    private String createUser;
    private String questionBankId;
    private String resourceId;
    private String schoolId;

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setQuestionBankId(String questionBankId) {
        this.questionBankId = questionBankId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
