package com.example.administrator.teacherclient.bean.teachingassistant;

import java.util.List;

/**
 * A task a teacher sends to their assistant: text, voice recordings, the homework or tasks it is
 * about, and what kind of work it is. Sent as JSON in the form field "assistantVo", with the voice
 * files uploaded beside it.
 */
public class TeaAssTaskWorkParamBean {
    private String teacherId;
    private String assistantId;
    private String schoolId;
    private String contents;
    private int workType;
    private int operationType;
    private List<String> homeworkIdList;
    private List<String> taskIdList;
    private List<VoiceInfoBean> voiceInfoList;

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setAssistantId(String assistantId) {
        this.assistantId = assistantId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setHomeworkIdList(List<String> homeworkIdList) {
        this.homeworkIdList = homeworkIdList;
    }

    public void setTaskIdList(List<String> taskIdList) {
        this.taskIdList = taskIdList;
    }

    public List<VoiceInfoBean> getVoiceInfoList() {
        return voiceInfoList;
    }

    public void setVoiceInfoList(List<VoiceInfoBean> voiceInfoList) {
        this.voiceInfoList = voiceInfoList;
    }
}
