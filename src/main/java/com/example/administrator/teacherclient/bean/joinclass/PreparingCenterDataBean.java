/*
 * Models one item in the preparation center, such as a courseware, an exercise or a paper, with
 * id, name, date string, content, image and resource URLs, author, knowledge point, source,
 * creation time and paper-specific flags. Four constructors fill different subsets of fields for
 * different item kinds, alongside a no-argument one. Fields that a constructor does not take stay
 * null or 0, so a reader must know which constructor built an instance before relying on a field,
 * and setters can fill the rest afterwards.
 */
package com.example.administrator.teacherclient.bean.joinclass;

public class PreparingCenterDataBean {

    private String id;
    private String name;
    private String date;
    private String content;
    private String imgUrl;
    private String resourceUrl;
    private String knowledgeName;//知识点名字
    private String sourceName;   //来源名字
    private String authorname;//发布人
    private String homeworkType; //用于接收试卷的任务类型
    /**
     * No constructor assigns this field; only setResourceSources sets it, so it is 0 otherwise.
     */
    private int resourceSources; //用于接收资源来源
    /**
     * A long timestamp kept separately from the String date field, and the two are never derived
     * from each other.
     */
    private long createTime;//发布时间
    private String scoreSettingFlag;//在使用试卷发布作业的时候接收是否完成了评分设置

    /**
     * Only the eight-argument constructor and setUseDis set this field; in every other case it is
     * 0.
     */
    private int useDis;

    public int getResourceSources() {
        return resourceSources;
    }

    public void setResourceSources(int resourceSources) {
        this.resourceSources = resourceSources;
    }


    /**
     * Leaves every field null or 0 until its setters run.
     */
    public PreparingCenterDataBean() {

    }
    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    /**
     * The only setter for imgUrl; getImgUrl appears further down.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(String homeworkType) {
        this.homeworkType = homeworkType;
    }
    /**
     * 课件、教案、微课、指导案列
     */
    public PreparingCenterDataBean(String id, String name, String date, String content, String imgUrl, String resourceUrl
            ) {
        // This constructor leaves authorname, knowledgeName, sourceName, homeworkType and
        // scoreSettingFlag null and sets createTime to 0L.
        this.id = id;
        this.name = name;
        this.date = date;
        this.content = content;
        this.imgUrl=imgUrl;
        this.resourceUrl=resourceUrl;

    }

    /**
     * 精品习题
     */
    public PreparingCenterDataBean(String id, String name, String date, String content, String imgUrl, String resourceUrl,String authorname,String knowledgeName,String sourceName,long createTime) {
        // Takes the same six fields as the courseware constructor plus author, knowledge point,
        // source and creation time. homeworkType and scoreSettingFlag stay null and useDis stays
        // 0.
        this.id = id;
        this.name = name;
        this.date = date;
        this.content = content;
        this.imgUrl=imgUrl;
        this.resourceUrl=resourceUrl;
        this.authorname=authorname;
        this.knowledgeName=knowledgeName;
        this.sourceName=sourceName;
        this.createTime=createTime;

    }

    //用于接收试卷发布时接收的参数（有数据设置标识和任务类型）
    public PreparingCenterDataBean(String id, String name, String date, String content, String homeworkType,
                                    long createTime,String scoreSettingFlag) {
        // imgUrl and resourceUrl are not taken here and stay null, so image and resource getters
        // return null for items built this way.
        this.id = id;
        this.name = name;
        this.date = date;
        this.content = content;
        this.homeworkType=homeworkType;
        this.createTime=createTime;
        this.scoreSettingFlag=scoreSettingFlag;

    }
  //用于接收试卷发布时接收的参数（有数据设置标识和任务类型）
    public PreparingCenterDataBean(String id, String name, String date, String content, String homeworkType,
                                    long createTime,String scoreSettingFlag,int useDis) {
        // Makes the same assignments as the seven-argument constructor and also sets useDis;
        // building with the seven-argument one instead leaves useDis at 0.
        this.id = id;
        this.name = name;
        this.date = date;
        this.content = content;
        this.homeworkType=homeworkType;
        this.createTime=createTime;
        this.scoreSettingFlag=scoreSettingFlag;
        this.useDis = useDis;

    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getScoreSettingFlag() {
        return scoreSettingFlag;
    }

    public void setScoreSettingFlag(String scoreSettingFlag) {
        this.scoreSettingFlag = scoreSettingFlag;
    }


    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    /**
     * The parameter is named data, but it is assigned to the date field.
     */
    public void setDate(String data) {
        this.date = data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns the same resourceUrl field as getResourceUrl, so either name reads that one value.
     */
    public String getResouceUrl() {
        return resourceUrl;
    }

    /**
     * Writes the same field as setResourceUrl, so whichever of the two runs last decides the
     * stored URL.
     */
    public void setResouceUrl(String resouceUrl) {
        this.resourceUrl = resouceUrl;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getUseDis() {
        return useDis;
    }

    public void setUseDis(int useDis) {
        this.useDis = useDis;
    }
}
